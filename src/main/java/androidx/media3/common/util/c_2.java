/*
 * Stateless static helpers, none sharing any field, so call order never matters. They fall into
 * groups: launching a stats payload on a coroutine scope, joining a prefix with a value for
 * logging, translating small int codes into labels or other codes, and two int arithmetic steps.
 * The lookup methods handle unmatched input in one of three ways. D, E, F and G return the
 * four-letter string "null", not a null reference. a returns 2. The rest execute throw null, which
 * raises NullPointerException. d_2 uses r to build its ad-timeout log line.
 */
package androidx.media3.common.util;

import android.graphics.Paint;
import android.net.Uri;
import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

import app.lambdas.CoroutineLauncher;

import app.crash.CrashLogger;

import kotlin.coroutines.CoroutineContext;

import listener.PayloadListener;

import java.nio.charset.StandardCharsets;

import stats.StatsPayload;

import app.util2.AppUtils;

public abstract class c_2 {

    /**
     * Wraps text and the possibly null listener in a new StatsPayload and passes it, with the
     * given scope, context and tag, straight to CoroutineLauncher.launch. No work runs on the
     * calling thread beyond that hand-off.
     */
    public static void A(String text, @Nullable PayloadListener listener, LifecycleCoroutineScope scope, CoroutineContext context, int tag) {
        CoroutineLauncher.launch(scope, context, new StatsPayload(text, listener), tag);
    }

    /**
     * Appends in a fixed order with no separator added beyond sep, so B(sb, 3, "x", 4, "") leaves
     * sb ending in "3x4".
     */
    public static void B(StringBuilder builder, int first, String sep, int second, String tail) {
        builder.append(first);
        builder.append(sep);
        builder.append(second);
        builder.append(tail);
    }

    /**
     * The message is prefix followed by the decimal count, so C("items:", 5, tag) logs "items:5".
     */
    public static void C(String prefix, int count, String tag) {
        AppUtils.logInfo(tag, new StringBuilder(prefix).append(count).toString());
    }

    /**
     * Codes 1 to 3 map to names; any other value, including 0 and negatives, yields the string
     * "null".
     */
    public static String D(int value) {
        if (value == 1) {
            return "INFLEXIBLE";
        }
        if (value == 2) {
            return "FLEXIBLE_UPPER_BOUND";
        }
        if (value == 3) {
            return "FLEXIBLE_LOWER_BOUND";
        }
        return "null";
    }

    /**
     * Only 1 and 2 are named; every other kind gives the string "null".
     */
    public static String E(int kind) {
        return kind == 1 ? "SUPERTYPE" : kind == 2 ? "COMMON" : "null";
    }

    /**
     * 1, 2 and 3 give INVARIANT, IN and OUT; anything else gives the string "null".
     */
    public static String F(int variance) {
        if (variance == 1) {
            return "INVARIANT";
        }
        if (variance == 2) {
            return "IN";
        }
        return variance == 3 ? "OUT" : "null";
    }

    /**
     * The nested conditional checks 1, 2 and 3 in turn and falls back to the string "null".
     */
    public static String G(int sourceKind) {
        return sourceKind == 1 ? "SOURCE" : sourceKind == 2 ? "TRANSFORMED" : sourceKind == 3 ? "NONE" : "null";
    }

    /**
     * Reverses most of d: d(1)=9000 and a(9000)=1, and likewise for 3, 4, 6, 7 and 8. d(2)=4000
     * comes back as 2 only through the fallback. d(5)=6007 also hits the fallback and returns 2,
     * not 5. Any unlisted code, such as 0, returns 2.
     */
    public static int a(int code) {
        if (code == 4001) {
            return 6;
        }
        if (code == 5000) {
            return 7;
        }
        if (code == 8000) {
            return 8;
        }
        if (code == 9000) {
            return 1;
        }
        if (code == 6001) {
            return 3;
        }
        return code == 6002 ? 4 : 2;
    }

    /**
     * A fixed table whose outputs do not follow input order: b(9)=3, b(12)=9, b(7)=12, b(15)=20,
     * b(16)=-1. No input maps to 7, 14 or 16 to 19. Ids outside 1 to 16 throw
     * NullPointerException.
     */
    public static int b(int id) {
        if (id == 1) {
            return 0;
        }
        if (id == 2) {
            return 1;
        }
        if (id == 3) {
            return 2;
        }
        if (id == 9) {
            return 3;
        }
        if (id == 4) {
            return 4;
        }
        if (id == 5) {
            return 5;
        }
        if (id == 6) {
            return 6;
        }
        if (id == 12) {
            return 9;
        }
        if (id == 13) {
            return 10;
        }
        if (id == 11) {
            return 11;
        }
        if (id == 7) {
            return 12;
        }
        if (id == 10) {
            return 13;
        }
        if (id == 14) {
            return 15;
        }
        if (id == 8) {
            return 8;
        }
        if (id == 15) {
            return 20;
        }
        if (id == 16) {
            return -1;
        }
        throw null;
    }

    /**
     * Valid actions are 1 to 6; any other value throws NullPointerException.
     */
    public static String c(int action) {
        switch (action) {
            case 1:
                return "none";
            case 2:
                return "js://wappay";
            case 3:
                return "js://update";
            case 4:
                return "loc:openweb";
            case 5:
                return "loc:setResult";
            case 6:
                return "loc:exit";
            default:
                throw null;
        }
    }

    /**
     * Valid types are 1 to 8. The codes produced here are the inputs that a recognises.
     */
    public static int d(int type) {
        switch (type) {
            case 1:
                return 9000;
            case 2:
                return 4000;
            case 3:
                return 6001;
            case 4:
                return 6002;
            case 5:
                return 6007;
            case 6:
                return 4001;
            case 7:
                return 5000;
            case 8:
                return 8000;
            default:
                throw null;
        }
    }

    /**
     * Several inputs share a label: 5, 6 and 7 all return "telecom3G", and 8 and 9 both return
     * "unicom3G". The output therefore cannot be mapped back to a unique type. Values outside 1 to
     * 16 throw NullPointerException.
     */
    public static String e(int type) {
        switch (type) {
            case 1:
                return "WIFI";
            case 2:
                return "unicom2G";
            case 3:
                return "mobile2G";
            case 4:
                return "telecom2G";
            case 8:
                return "unicom3G";
            case 5:
                return "telecom3G";
            case 6:
                return "telecom3G";
            case 7:
                return "telecom3G";
            case 9:
                return "unicom3G";
            case 10:
                return "LTE";
            case 11:
                return "IDEN";
            case 12:
                return "HSUPA";
            case 13:
                return "HSPA";
            case 14:
                return "HSPAP";
            case 15:
                return "5G";
            case 16:
                return "none";
            default:
                throw null;
        }
    }

    /**
     * Codes 1 to 8 each return a fixed message string; any other code throws NullPointerException.
     */
    public static String f(int code) {
        switch (code) {
            case 1:
                return "处理成功";
            case 2:
                return "系统繁忙，请稍后再试";
            case 3:
                return "用户取消";
            case 4:
                return "网络连接异常";
            case 5:
                return "支付未完成";
            case 6:
                return "参数错误";
            case 7:
                return "重复请求";
            case 8:
                return "支付结果确认中";
            default:
                throw null;
        }
    }

    /**
     * The %s markers are format placeholders. Cases 2, 4, 5, 7, 8 and 10 each hold one, case 9
     * holds two, and cases 1, 3 and 6 hold none. A caller formatting the result must supply that
     * many arguments.
     */
    public static String g(int type) {
        switch (type) {
            case 1:
                return "No member resolution should be done on captured type, it used only during constraint system resolution";
            case 2:
                return "Scope for integer literal type (%s)";
            case 3:
                return "Error scope for erased receiver type";
            case 4:
                return "Scope for abbreviation %s";
            case 5:
                return "Scope for stub type %s";
            case 6:
                return "A scope for common supertype which is not a normal classifier";
            case 7:
                return "Scope for error type %s";
            case 8:
                return "Scope for unsupported type %s";
            case 9:
                return "Error scope for class %s with arguments: %s";
            case 10:
                return "Error resolution candidate for call %s";
            default:
                throw null;
        }
    }

    /**
     * True only for 4 and 5, false for 1 to 3, and any other value throws NullPointerException.
     */
    public static boolean h(int kind) {
        if (kind == 1) {
            return false;
        }
        if (kind == 2) {
            return false;
        }
        if (kind != 3) {
            if (kind != 4) {
                if (kind == 5) {
                    return true;
                }
                throw null;
            }
            return true;
        }
        return false;
    }

    /**
     * True for 2 and 4, false for 1 and 3, NullPointerException for anything else.
     */
    public static boolean i(int kind) {
        if (kind == 1) {
            return false;
        }
        if (kind != 2) {
            if (kind == 3) {
                return false;
            }
            if (kind != 4) {
                throw null;
            }
            return true;
        }
        return true;
    }

    /**
     * True for 3 and 4, false for 1 and 2, NullPointerException for anything else.
     */
    public static boolean j(int kind) {
        if (kind == 1) {
            return false;
        }
        if (kind == 2) {
            return false;
        }
        if (kind != 3) {
            if (kind != 4) {
                throw null;
            }
            return true;
        }
        return true;
    }

    /**
     * Integer.hashCode(int) returns its argument, so this is (first + acc) * seed with int
     * wrap-around. Example: k(3, 10, 31) = 13 * 31 = 403.
     */
    public static int k(int first, int acc, int seed) {
        return (Integer.hashCode(first) + acc) * seed;
    }

    /**
     * Computed in int with silent overflow. Example: l(2, 31, 5, 1) = 62 + 5 + 1 = 68.
     */
    public static int l(int a, int mul, int add, int base) {
        return (a * mul) + add + base;
    }

    public static Paint m(boolean isAntiAlias) {
        Paint paint = new Paint();
        paint.setAntiAlias(isAntiAlias);
        return paint;
    }

    /**
     * Returns the whole builder, including anything it held before. A missing adapter or layout
     * manager appears as the text "null".
     */
    public static String o(RecyclerView view, StringBuilder builder) {
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }

    public static String p(String prefix, float value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String q(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * d_2 calls this with the ad controller's dismissed flag, producing for example "ad load time
     * out isShown:false".
     */
    public static String r(String prefix, boolean flag) {
        return new StringBuilder(prefix).append(flag).toString();
    }

    /**
     * Returns the entire builder content, not just the two appended pieces.
     */
    public static String s(StringBuilder builder, String s, char ch) {
        builder.append(s);
        builder.append(ch);
        return builder.toString();
    }


    /**
     * A null exception message is appended as the text "null". The log line also carries whatever
     * the builder already held.
     */
    public static void u(Exception e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        com.tencent.mm.opensdk.utils.Log.e(tag, builder.toString());
    }

    public static void v(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static void w(String prefix, int count, String tag) {
        Log.w(tag, new StringBuilder(prefix).append(count).toString());
    }

    /**
     * Encodes the UTF-8 bytes of input with the given Base64 flags. It then copies the whole of
     * tmpBuffer into builder, so any text already in tmpBuffer is duplicated there too.
     */
    public static void x(String input, int flags, StringBuilder tmpBuffer, StringBuffer builder) {
        tmpBuffer.append(Base64.encodeToString(input.getBytes(StandardCharsets.UTF_8), flags));
        builder.append(tmpBuffer.toString());
    }

    public static void y(String prefix, String suffix, String tag) {
        Log.w(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    /**
     * The crash record gets prefix and suffix joined with no separator, alongside the throwable
     * and uri.
     */
    public static void z(String prefix, String suffix, Throwable throwable, Uri uri) {
        CrashLogger.logError(throwable, new StringBuilder(prefix).append(suffix).toString(), uri);
    }
}
