/*
 * Collects stateless static helpers, plus a few instance hooks for subclasses: null-safe string
 * checks and parsing, Kotlin-style list, range and progression builders, coroutine-scope checks,
 * Ktor request URL setup, device brand and Android system-property probes, Triple DES encryption,
 * and image orientation and size calculations. The image helpers chain together: h reads the EXIF
 * tag and hands it to g, r builds on the bounds from q, and s repeats that bounds decode for a
 * content Uri before resolving orientation from up to three sources. The property probes also
 * chain, with z relying on t, which checks the API level and then calls x. No static state is
 * kept, and most failures are logged and turned into defaults such as 0, "", null or a (0, 0)
 * pair. The instance methods are empty hooks except T, which serializes the runtime object with
 * Gson.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.exifinterface.media.ExifInterface;

import com.synonex.videoinspector.gif.MakeFile;
import com.google.gson.Gson;


import activityresult.AppContext;






import kotlin.collections.EmptyList;

import app.util2.AppUtils;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import app.lambdas.CoroutineLauncher;





import io.ktor.http.URLBuilder;
import io.ktor.http.URLProtocol;



import app.binder.LifecycleManager;



import kotlin.ranges.IntProgression;






import kotlin.Pair;


import app.media.Closeables;
import app.media.Logger;

import app.identity.DeviceIdReader;

import vendors.ExecutorConfig;

import vendorsettings.VendorSettings;


import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import com.bumptech.glide.Glide;

/**
 * Declares no fields of its own; subclasses may override the empty hooks, and T serializes
 * whatever fields the runtime subclass has.
 */
public abstract class c_2 {

    /**
     * True for null and for "", false for anything else, including whitespace-only text such as "
     * ".
     */
    public static Boolean A(String text) {
        boolean empty;
        if (text != null && !text.equals("")) {
            empty = false;
        } else {
            empty = true;
        }

        return empty;
    }

    /**
     * With arguments, Arrays.asList wraps the varargs array itself, so the list is fixed-size and
     * set calls write through to that array; with none, the shared Kotlin EmptyList is returned.
     */
    public static List B(Object... items) {
        return (List) (items.length > 0 ? Arrays.asList(items) : EmptyList.INSTANCE);
    }

    /**
     * Null yields the empty list rather than a one-element list holding null; any other value
     * gives an immutable singleton list.
     */
    public static List C(Object item) {
        List result;
        if (item == null) {
            result = EmptyList.INSTANCE;
        } else {
            result = Collections.singletonList(item);
        }

        return result;
    }

    /**
     * Always a new mutable ArrayList copied from the arguments, so later adds or removes do not
     * touch the varargs array.
     */
    public static ArrayList D(Object... items) {
        ArrayList result;
        if (items.length == 0) {
            result = new ArrayList();
        } else {
            result = new ArrayList(Arrays.asList(items));
        }

        return result;
    }

    /**
     * No elements become EmptyList and one element becomes a singleton copy, while two or more
     * return the same list object uncopied, so later changes to it stay visible.
     */
    public static final List K(List list) {
        List result;
        switch (list.size()) {
            case 0:
                result = EmptyList.INSTANCE;
                break;
            case 1:
                result = Collections.singletonList(list.get(0));
                break;
            default:
                result = list;
        }

        return result;
    }

    /**
     * Returns 0 for null, empty or unparsable text, so a real "0" cannot be told apart from a
     * failure; "12a" logs an error and yields 0, as does an out-of-range "3000000000".
     */
    public static int M(String text) {
        int value = 0;
        if (text != null && text.length() != 0) {
            try {
                value = Integer.parseInt(text);
            } catch (Throwable e) {
                Logger.logError("StringUtils", "safeParseInt ".concat(text));
            }
        }
        return value;
    }

    /**
     * Same contract as M but for long, so "3000000000" parses here, while " 5" with a leading
     * space still fails and gives 0L.
     */
    public static long N(String text) {
        long value = 0L;
        if (text != null && text.length() != 0) {
            try {
                value = Long.parseLong(text);
            } catch (Throwable e) {
                Logger.logError("StringUtils", "safeParseLong ".concat(text));
            }
        }
        return value;
    }

    /**
     * Always throws ArithmeticException and never returns normally.
     */
    public static void R() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    /**
     * Always throws ArithmeticException and never returns normally.
     */
    public static void S() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Builds an exclusive-end range: W(0, 5) gives 0..4 with step 1. The MIN_VALUE check is needed
     * because endExclusive - 1 would wrap to Integer.MAX_VALUE and give a huge range instead of an
     * empty one.
     */
    public static IntProgression W(int start, int endExclusive) {
        IntProgression result;
        if (endExclusive <= Integer.MIN_VALUE) {
            result = kotlin.ranges.IntRange.Companion.getEMPTY();
        } else {
            result = IntProgression.Companion.fromClosedRange(start, endExclusive - 1, 1);
        }

        return result;
    }

    public static void X(io.ktor.client.request.HttpRequestBuilder request, String path) {
        // Scheme and host are set first as defaults; the base URL string parsed below can
        // overwrite them.
        URLProtocol scheme = URLProtocol.Companion.createOrDefault("https");
        URLBuilder url = request.getUrl();
        url.setProtocol(scheme);
        url.setHost("app.example");
        // The videoinspector.api.url setting (ApiClient) may point the app API at another server.
        io.ktor.http.URLParserKt.takeFrom(url, com.synonex.videoinspector.networking.ApiClient.getApiBaseUrl());
        // The path is applied after the base URL, so it replaces any path parsed from there; it
        // must already be percent-encoded, and null keeps the base URL's path.
        if (path != null) {
            io.ktor.http.URLBuilderKt.setEncodedPath(url, path);
        }
    }

    /** Picks the helper that matches the device brand, or null when none applies. */
    public static DeviceIdReader a() {
        // An empty or null brand returns null at once, before any system property is read;
        // otherwise the first matching group below wins, compared ignoring case.
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            return null;
        }
        if (!brand.equalsIgnoreCase("huawei") && !brand.equalsIgnoreCase("honor") && !brand.equalsIgnoreCase("华为")) {
            if (!brand.equalsIgnoreCase("xiaomi") && !brand.equalsIgnoreCase("redmi") && !brand.equalsIgnoreCase("meitu")
                    && !brand.equalsIgnoreCase("小米") && !brand.equalsIgnoreCase("blackshark")) {
                if (brand.equalsIgnoreCase("vivo")) {
                    return new ExecutorConfig(7);
                }
                if (!brand.equalsIgnoreCase("oppo") && !brand.equalsIgnoreCase("oneplus") && !brand.equalsIgnoreCase("realme")) {
                    if (!brand.equalsIgnoreCase("lenovo") && !brand.equalsIgnoreCase("zuk")) {
                        if (brand.equalsIgnoreCase("nubia")) {
                            return new ExecutorConfig(5);
                        }
                        if (brand.equalsIgnoreCase("samsung")) {
                            return new ExecutorConfig(6);
                        }
                        // A brand not matched by name is still treated like the Huawei group when
                        // either EMUI property is non-empty; only when both are empty are Meizu
                        // and mblu checked, and any other brand gets null.
                        String emuiVersion = Glide("ro.build.version.emui");
                        String platformVersion = Glide("hw_sc.build.platform.version");
                        if (TextUtils.isEmpty(emuiVersion) && TextUtils.isEmpty(platformVersion)) {
                            if (!brand.equalsIgnoreCase("meizu") && !brand.equalsIgnoreCase("mblu")) {
                                return null;
                            }
                            return new ExecutorConfig(4);
                        }
                        return new ExecutorConfig(3);
                    }
                    // Lenovo and zuk get a LifecycleManager built with 0.
                    return new LifecycleManager(0);
                }
                // The OPPO, OnePlus and realme group gets a VendorSettings whose active flag is
                // set to false before it is returned.
                VendorSettings settings = new VendorSettings();
                settings.active = false;
                return settings;
            }
            return new ExecutorConfig(8);
        }
        return new ExecutorConfig(3);
    }

    /** Reads a system property through reflection; returns "" when that fails. */
    public static String Glide(String key) {
        // Uses the one-argument get invoked with a null receiver, which works because it is
        // static; any reflection failure, such as the class missing off Android, leaves "".
        String value = "";
        try {
            value = (String) Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class)
                    .invoke(null, key);
        } catch (Throwable e) {}
        return value;
    }

    /**
     * Mode 2 is Cipher.DECRYPT_MODE; key bytes come from getBytes in the platform default charset
     * and IV bytes from e_2.e. Any exception, such as a key length the provider rejects or a
     * padding mismatch, is swallowed and null returned, so callers must check for null.
     */
    public static byte[] d(String key, String iv, byte[] data) {
        byte[] result;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            IvParameterSpec ivSpec = new IvParameterSpec(e_2.e(cipher, iv));
            cipher.init(2, keySpec, ivSpec);
            result = cipher.doFinal(data);
        } catch (Exception e) {
            result = null;
        }

        return result;
    }

    /**
     * Uses the two-argument get with "" as the default for an unset key; unlike x it swallows
     * failures without logging.
     */
    public static String e(String key) {
        String value = "";
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            value = (String) properties.getMethod("get", String.class, String.class).invoke(properties, key, "");
        } catch (Exception e) {}
        return value;
    }

    /** Applies an EXIF orientation value to the bitmap by mirroring and rotating it. */
    public static Bitmap g(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        int rotation = 180;
        boolean flip = true;
        // The defaults, a mirror plus 180 degrees, are the transform for value 4; each case
        // changes only what differs: 2 mirrors only, 3 turns 180 only, 5 and 7 mirror then turn
        // 270 or 90, 6 and 8 only turn 90 or 270. Values 0, 1 and any others return the input
        // bitmap itself.
        switch (orientation) {
            case 2:
                rotation = 0;
                break;
            case 3:
                flip = false;
                break;
            case 4:
                break;
            case 5:
                rotation = 270;
                break;
            case 6:
                rotation = 90;
                flip = false;
                break;
            case 7:
                rotation = 90;
                break;
            case 8:
                rotation = 270;
                flip = false;
                break;
            default:
                return bitmap;
        }

        String message = "orientation:" + orientation + " flip:" + flip + " rotate:" + rotation;
        AppUtils.logInfo("PhotoMetaUtils", message);
        // The mirror is posted before the rotation so it acts on the unrotated image, and
        // createBitmap shifts the rotated result into its transformed bounds.
        if (flip) {
            matrix.postScale(-1.0F, 1.0F, bitmap.getWidth() / 2.0F, bitmap.getHeight() / 2.0F);
        }

        if (rotation > 0) {
            matrix.postRotate(rotation);
        }

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    /**
     * Reads the tag with default 0, which g returns unchanged; if the file cannot be read, the
     * error is logged and the given bitmap is returned as is.
     */
    public static Bitmap h(String path, Bitmap bitmap) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt("Orientation", 0);
            bitmap = g(bitmap, orientation);
        } catch (Exception e) {
            Logger.logException("PhotoMetaUtils", "apply exif failed", e);
        }

        return bitmap;
    }

    /**
     * Mode 1 is Cipher.ENCRYPT_MODE; PKCS5 padding to the 8-byte block makes 10 input bytes come
     * out as 16, and 8 bytes as 16. Failures give null, as in d.
     */
    public static byte[] i(String key, String iv, byte[] data) {
        byte[] result;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            IvParameterSpec ivSpec = new IvParameterSpec(e_2.e(cipher, iv));
            cipher.init(1, keySpec, ivSpec);
            result = cipher.doFinal(data);
        } catch (Exception e) {
            result = null;
        }

        return result;
    }

    /**
     * A scope without a Job cannot be cancelled, so this throws IllegalStateException naming the
     * scope rather than doing nothing.
     */
    public static final void j(CoroutineScope scope, CancellationException cause) {
        Job job = (Job) scope.getCoroutineContext().get(Job.Key);
        if (job == null) {
            throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + scope)
                    .toString());
        }
        job.cancel(cause);
    }

    /**
     * Clamps into 0..maximum: l(7, 5) is 5, l(-2, 5) is 0, l(3, 5) is 3; a negative maximum is an
     * empty range and throws before value is checked.
     */
    public static int l(int value, int maximum) {
        if (maximum < 0) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum 0.");
        }
        if (value < 0) {
            return 0;
        }
        if (value > maximum) {
            return maximum;
        }
        return value;
    }

    /**
     * Rounds half up to scale decimals via BigDecimal.valueOf on the widened double: o(1.25f, 1)
     * gives 1.3.
     */
    public static float o(float value, int scale) {
        BigDecimal decimal = BigDecimal.valueOf((double) value);
        return (decimal.setScale(scale, RoundingMode.HALF_UP)).floatValue();
    }

    /**
     * Truncates to whole seconds and uses the 分 (minute) and 秒 (second) suffixes: 125000 gives
     * "2分5秒", 60000 gives "1分", and anything under 1000, negatives included, gives "1秒"; hours are
     * not formed, so 7200000 gives "120分".
     */
    public static String p(long millis) {
        long seconds = millis / 1000L;
        if (seconds < 1L) {
            return "1秒";
        }
        long minutes = seconds / 60L;
        if (minutes < 1L) {
            return seconds + "秒";
        }
        long remainder = seconds - 60L * minutes;
        if (remainder == 0L) {
            return minutes + "分";
        }
        return minutes + "分" + remainder + "秒";
    }

    /** Decodes only the bounds of the image file; (0, 0) when that fails. */
    public static Pair q(File file) {
        FileInputStream stream = null;
        Pair bounds;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth and outHeight without allocating pixels; an
            // undecodable stream sets them to -1 instead of throwing, while an exception such as a
            // missing file gives (0, 0).
            options.inJustDecodeBounds = true;
            stream = new FileInputStream(file);
            BitmapFactory.decodeStream(stream, null, options);
            bounds = new Pair(options.outWidth, options.outHeight);
        } catch (Exception e) {
            Logger.logException("PhotoMetaUtils", "get " + file + " bound failed", e);
            bounds = new Pair(0, 0);
        } finally {
            Closeables.closeQuietly(stream);
        }
        return bounds;
    }

    /** Returns the image size, with width and height swapped for images rotated by 90 or 270 degrees. */
    public static Pair r(File file) {
        Pair bounds = q(file);
        try {
            // Default -1 marks a missing tag; only 6 and 8, the 90 and 270 degree turns, swap, so
            // (4000, 3000) with orientation 6 becomes (3000, 4000).
            int orientation = new ExifInterface(file.getAbsolutePath()).getAttributeInt("Orientation", -1);
            if (orientation != 6 && orientation != 8) {
                return bounds;
            }
        } catch (IOException e) {
            Logger.logException("PhotoMetaUtils", "get " + file + " rotate failed", e);
            return bounds;
        }
        bounds = new Pair(bounds.getSecond(), bounds.getFirst());
        return bounds;
    }

    /**
     * Estimates a display size for the image behind a content Uri: decodes its bounds, resolves
     * EXIF orientation, orders width and height for display, then scales both by a whole-number
     * factor that fits the screen.
     */
    public static Pair s(Activity activity, Uri uri) {
        ContentResolver resolver = activity.getContentResolver();
        int orientation = 0;
        InputStream stream = null;
        Pair bounds;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            stream = resolver.openInputStream(uri);
            BitmapFactory.decodeStream(stream, null, options);
            bounds = new Pair(options.outWidth, options.outHeight);
        } catch (Exception e) {
            Logger.logException("PhotoMetaUtils", "get " + uri + " bound failed", e);
            bounds = new Pair(0, 0);
        } finally {
            Closeables.closeQuietly(stream);
        }
        // The variables start crossed, width in displayHeight and height in displayWidth, as if
        // the image were turned; the check below uncrosses them unless orientation is 6 or 8.
        int displayHeight = ((Number) bounds.getFirst()).intValue();
        int displayWidth = ((Number) bounds.getSecond()).intValue();
        // orientation is looked up in the media store, then the stream's EXIF data, then the file's EXIF data
        resolved: {
            // On API 29 and up the media store column is tried first, then EXIF from the opened
            // stream; each break leaves the labeled block, so the file-path lookup runs only when
            // both fail or below API 29.
            if (Build.VERSION.SDK_INT >= 29) {
                Cursor cursor = null;
                try {
                    cursor = resolver.query(uri, new String[]{"orientation"}, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        orientation = cursor.getInt(0);
                        break resolved;
                    }
                } catch (Exception e) {
                    Logger.logError("PhotoMetaUtils", "get orientation failed#1:" + e);
                } finally {
                    Closeables.closeQuietly(cursor);
                }
                InputStream exifStream = null;
                try {
                    exifStream = resolver.openInputStream(uri);
                    if (exifStream != null) {
                        orientation = new ExifInterface(exifStream).getAttributeInt("Orientation", 0);
                        break resolved;
                    }
                } catch (Exception e) {
                    Logger.logError("PhotoMetaUtils", "get orientation failed#2:" + e);
                } finally {
                    Closeables.closeQuietly(exifStream);
                }
            }
            try {
                // An empty or null path from queryPath leaves orientation at 0.
                String path = CoroutineLauncher.queryPath(AppContext.instance.context, uri);
                if (path != null && path.length() != 0) {
                    orientation = new ExifInterface(path).getAttributeInt("Orientation", 0);
                }
            } catch (Exception e) {
                Logger.logError("PhotoMetaUtils", "get orientation failed#3:" + e);
            }
        }
        // images that are not rotated by 90 or 270 degrees keep their own width and height
        if (orientation != 6 && orientation != 8) {
            int swap = displayWidth;
            displayWidth = displayHeight;
            displayHeight = swap;
        }
        // A zero displayHeight, as after the (0, 0) bounds from a failed open, returns a fixed
        // 1600 by 1600 size before the division below.
        if (displayHeight == 0) {
            return new Pair(1600, 1600);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        // Integer division counts how many whole times the image fits each screen side, and the
        // smaller factor is used: a 400x300 image on a 1080x2340 screen gives factors 2 and 7, so
        // 2 and a size of 800x600.
        int widthScale = widthPixels / displayWidth;
        int heightScale = heightPixels / displayHeight;
        return widthScale > heightScale
                ? new Pair(Integer.valueOf(displayWidth * heightScale), Integer.valueOf(displayHeight * heightScale))
                : new Pair(Integer.valueOf(displayWidth * widthScale), Integer.valueOf(displayHeight * widthScale));
    }

    /** Returns the EMUI version when the device reports a positive EMUI API level, else "". */
    public static String t() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            String level = (String) properties.getDeclaredMethod("get", String.class)
                    .invoke(properties, "ro.build.hw_emui_api_level");
            // "21" passes on to x, while "0" or "abc" yield ""; a digit string too long for an int
            // throws in parseInt and is logged, also giving "".
            if (TextUtils.isEmpty(level) || !TextUtils.isDigitsOnly(level)) {
                return "";
            }
            if (Integer.parseInt(level) <= 0) {
                return "";
            }
        } catch (Exception e) {
            Logger.logThrowable("OSUtils", e);
            return "";
        }
        return x("ro.build.version.emui");
    }

    /**
     * Index of the last element: 2 for three items and -1 for an empty list, so callers must guard
     * before indexing with it.
     */
    public static int u(List list) {
        return list.size() - 1;
    }

    /** Returns the last element reached from start towards end with the given step. */
    public static final int w(int start, int end, int step) {
        // For a positive step, end is pulled back by the difference of the remainders of end and
        // start, each normalized into 0..step-1 so negatives work: w(0, 10, 3) gives remainders 1
        // and 0, so end drops to 9, the last of 0, 3, 6, 9. If start is not below end, end comes
        // back unchanged.
        if (step > 0) {
            if (start < end) {
                int endMod = end % step;
                int endRemainder = endMod < 0 ? endMod + step : endMod;
                int startMod = start % step;
                int difference = (endRemainder - (startMod < 0 ? startMod + step : startMod)) % step;
                end -= difference < 0 ? difference + step : difference;
            }
        } else {
            // A zero step is rejected; a negative step mirrors the math upward: w(10, 0, -3) gives
            // remainders 1 and 0, so end rises to 1, the last of 10, 7, 4, 1.
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > end) {
                int positiveStep = -step;
                int startMod = start % positiveStep;
                int startRemainder = startMod < 0 ? startMod + positiveStep : startMod;
                int endMod = end % positiveStep;
                int difference = (startRemainder - (endMod < 0 ? endMod + positiveStep : endMod)) % positiveStep;
                end += difference < 0 ? difference + positiveStep : difference;
            }
        }
        return end;
    }

    /**
     * Uses the two-argument get with "" as default; unlike e, any reflection failure is logged
     * under OSUtils before "" is returned.
     */
    public static String x(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (String) properties.getMethod("get", String.class, String.class).invoke(properties, key, "");
        } catch (Exception e) {
            Logger.logException("OSUtils", "错了?", e);
            return "";
        }
    }

    /**
     * A scope without a Job counts as active; otherwise this is the Job's isActive, false once
     * cancelled or completed.
     */
    public static final boolean y(CoroutineScope scope) {
        Job job = (Job) scope.getCoroutineContext().get(Job.Key);
        return job != null ? job.isActive() : true;
    }

    public static boolean z() {
        String version = t();
        boolean emotionUi3;
        // "EmotionUI 3" must match exactly while "EmotionUI_3.1" may appear anywhere; the "" that
        // t gives off EMUI matches neither, so the result is false there.
        if (!"EmotionUI 3".equals(version) && !version.contains("EmotionUI_3.1")) {
            emotionUi3 = false;
        } else {
            emotionUi3 = true;
        }

        return emotionUi3;
    }

    /**
     * The empty hooks have no default behaviour, so calling one on a subclass that does not
     * override it has no effect.
     */
    public void E() {
    }

    public void F(Throwable error) {
    }

    public void G(long value) {
    }

    public void I() {
    }

    public void J(MakeFile file) {
    }

    /**
     * Gson reflects over the runtime class, so the subclass's fields make up the JSON; a new Gson
     * instance is built on each call.
     */
    public String T() {
        return new Gson().toJson(this);
    }

    /** The name the request models' callers use for T(). */
    public String toJson() {
        return T();
    }

    /**
     * Progress hook of the callback subclasses (progress, max). The JSON model subclasses never
     * report progress, so by default it does nothing, like I() and J().
     */
    public void H(int width, int height) {
    }
}
