/*
 * Static helpers for an Android app: the package name, saving strings to preferences, an in-place
 * RC4 transform with a built-in key, error collection for element handlers, ByteBuffer copying and
 * slicing, and a long hash. The channel is resolved once from a stored config value or the
 * manifest metadata, then kept in the static channel field. appContext must be set before
 * packageName can return anything but an empty string.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import activityresult.AppContext;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.UndeliveredElementException;

import collections.GrowableIntArray;

import config.ExecutorConfig;

import kotlin.coroutines.CoroutineContext;

import java.io.ByteArrayInputStream;
import java.net.IDN;
import java.net.InetAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.prefs.AppSettings;

import collections.CollectionUtils;

import app.media.Logger;

import app.logging.LogWriter;

import app.text.StringSearchUtil;

public abstract class AppUtilKt {
    /**
     * An empty string means the channel is not resolved yet, so getChannel looks it up on its next
     * call.
     */
    public static String channel = "";
    public static Context appContext;
    public static final String packageName() {
        Context context = appContext;
        if ((context == null ? null : context) == null) {
            return "";
        }
        return (context == null ? null : context).getPackageName();
    }

    /**
     * Each map key becomes a preference key in the file named str, opened in private mode (0).
     * Values are cast to String, so every value must be a String or null.
     */
    public static void saveStringMap(Context context, String str, HashMap map) {
        SharedPreferences.Editor editor = context.getSharedPreferences(str, 0).edit();
        if (editor != null) {
            Set keys = map.keySet();

            for (String str2 : (Set<String>) keys) {
                editor.putString(str2, (String) map.get(str2));
            }
            // commit writes synchronously, so the values are on disk when the method returns.
            editor.commit();
        }
    }

    /**
     * XORs each byte with an RC4 keystream and returns the same array, changed. The state is
     * rebuilt on every call, so calling it again on the output gives back the input. Null returns
     * null and an empty array comes back unchanged.
     */
    public static byte[] rc4Crypt(byte[] bArr) {
        if (bArr == null) {
            return null;
        }
        GrowableIntArray b = new GrowableIntArray(1);
        for (int n = 0; n < 256; n++) {
            b.data[n] = n;
        }
        // size and growth hold the two keystream indices and must start at zero.
        b.size = 0;
        b.growth = 0;
        // RC4 key scheduling
        int k = 0;
        int k2 = 0;
        int j = 0;
        while (k < 256) {
            try {
                char c = "QrMgt8GGYI6T52ZY5AnhtxkLzb8egpFn3j5JELI8H6wtACbUnZ5cc3aYTsTRbmkAkRJeYbtx92LPBWm7nBO9UIl7y5i5MQNmUZNf5QENurR5tGyo7yJ2G0MBjWvy6iAtlAbacKP0SwOUeUWx5dsBdyhxa7Id1APtybSdDgicBDuNjI0mlZFUzZSS9dmN8lBD0WTVOMz0pRZbR3cysomRXOO1ghqjJdTcyDIxzpNAEszN8RMGjrzyU7Hjbmwi6YNK"
                        .charAt(k2);
                int[] values = b.data;
                int intValue = values[k];
                j = (c + intValue + j) % 256;
                values[k] = values[j];
                values[j] = intValue;
                k2++;
                // The key index wraps at 256, so only the first 256 key characters are used.
                k2 %= 256;
                k++;
                continue;
            } catch (Exception e) {
                // Any failure during key setup makes the method return null.
                b = null;
            }
            break;
        }
        if (b == null) {
            return null;
        }
        // RC4 keystream applied in place
        int i1 = b.size;
        int i3 = b.growth;
        for (int index = 0; index < bArr.length; index++) {
            i1++;
            i1 %= 256;
            int[] values = b.data;
            int intValue2 = values[i1];
            i3 = (i3 + intValue2) % 256;
            values[i1] = values[i3];
            values[i3] = intValue2;
            int i6 = (values[i1] + intValue2) % 256;
            byte intValue4 = bArr[index];
            bArr[index] = (byte) (values[i6] ^ intValue4);
        }
        b.size = i1;
        b.growth = i3;
        return bArr;
    }

    /**
     * Returns the incoming exception if the handler succeeds. If the handler throws, a new
     * wrapping exception is returned when there is none yet or when the existing one was caused by
     * the same throwable. Otherwise the throwable is added to the existing exception as
     * suppressed.
     */
    public static final UndeliveredElementException callHandlerSafely(Function1 viewCallback, Object obj, UndeliveredElementException exception) {
        try {
            viewCallback.invoke(obj);
        } catch (Throwable th) {
            if (exception == null || exception.getCause() == th) {
                return new UndeliveredElementException("Exception in undelivered element handler for " + obj, th);
            }
            kotlin.ExceptionsKt.addSuppressed(exception, th);
        }
        return exception;
    }

    public static final void checkToIndex(int i, int i2) {
        // For example, i=5 and i2=3 throws, while i=3 and i2=3 passes.
        if (i > i2) {
            StringBuilder sb = new StringBuilder();
            sb.append("toIndex (").append(i).append(") is greater than size (").append(i2).append(").");
            throw new IndexOutOfBoundsException(sb.toString());
        }
    }

    /**
     * Copies from the source's absolute index i, not its position, and copies as many bytes as the
     * target has remaining. The target's position then moves past the copied bytes.
     */
    public static final void copyBuffer(ByteBuffer byteBuffer, ByteBuffer byteBuffer2, int i) {
        int position = byteBuffer2.remaining();
        if (byteBuffer.hasArray() && !byteBuffer.isReadOnly() && byteBuffer2.hasArray() && !byteBuffer2.isReadOnly()) {
            int position2 = byteBuffer2.position();
            System.arraycopy(byteBuffer.array(), byteBuffer.arrayOffset() + i, byteBuffer2.array(), byteBuffer2.arrayOffset() + position2, position);
            ((Buffer) byteBuffer2).position(position2 + position);
        } else {
            int limit = i + position;
            // Works on a duplicate, so the source's position and limit stay unchanged.
            ByteBuffer buffer = byteBuffer.duplicate();
            ((Buffer) buffer).limit(limit);
            ((Buffer) buffer).position(i);
            byteBuffer2.put(buffer);
        }
    }

    /**
     * Returns a view of i2 bytes starting at absolute index i. It shares content with the
     * original, starts at position 0, and leaves the original buffer's markers unchanged.
     */
    public static final ByteBuffer sliceBuffer(int i, int i2, ByteBuffer byteBuffer) {
        ByteBuffer duplicate = byteBuffer.duplicate();
        ((Buffer) duplicate).position(i);
        ((Buffer) duplicate).limit(i + i2);
        ByteBuffer res = duplicate.slice();
        return res;
    }

    /**
     * The stored "IntChannel" config value wins. If it is absent, the manifest's PUBLISH_CHANNEL
     * metadata is used and saved to config. Any error, or an empty result, gives "unkchn", which
     * is also cached and not looked up again.
     */
    public static String getChannel() {
        if (AppUtilKt.channel.length() == 0) {
            String channel = "unkchn";
            try {
                AppSettings settings = AppSettings.instance;
                String channelFromCfg = ExecutorConfig.getInstance().getString("IntChannel");
                if (channelFromCfg != null && channelFromCfg.length() != 0) {
                    String msg = "saved channel used:".concat(channelFromCfg);
                    LogWriter logger3 = Logger.logger;
                    AppUtils.logInfo("IntChannel", msg);
                    channel = channelFromCfg;
                } else {
                    Context context = AppContext.instance.context;
                    // 128 is PackageManager.GET_META_DATA. If metaData is null, the thrown
                    // exception is caught below.
                    Object pubChannel = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData
                            .get("PUBLISH_CHANNEL");
                    if (pubChannel != null) {
                        String list2 = pubChannel.toString();
                        String msg = "init channel:" + list2;
                        LogWriter logger = Logger.logger;
                        AppUtils.logInfo("IntChannel", msg);
                        if (list2.length() != 0) {
                            ExecutorConfig.getInstance().putString("IntChannel", list2);
                            channel = list2;
                        }
                    }
                }
            } catch (Throwable e) {
                Logger.logErrorArgs("IntChannel", "init channel failed", e);
            }
            AppUtilKt.channel = channel;
        }
        return AppUtilKt.channel;
    }

    /**
     * Folds the high word into the low word. For example, 0x100000002 gives 1 XOR 2 = 3.
     */
    public static int hashLong(long j) {
        return (int) (j ^ (j >>> 32));
    }

    public static void checkNoElements(List list) {
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            androidx.media3.common.util.c_2.v(iterator.next());
            throw null;
        }
    }
}
