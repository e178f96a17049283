package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import activityresult.AppContext;
import activityresult.OneShotResultCallback;

import app.klog.LogSettings;
import app.log2.LogDispatcher;
import app.text.MessageFormatter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.synonex.videoinspector.base.ActivityResultObserver;

import frames.FrameInfo;

import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;

import org.xmlpull.v1.XmlSerializer;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import app.util2.ResultKt;

/**
 * Static helper bag: the logging entry points that app.media.Logger and most screens call, plus
 * small helpers for activities, result launching, networking, files and the frame cache.
 *
 * <p>Log levels written to the dispatcher: 1 verbose, 2 debug, 3 info, 4 warn, 5 error.
 */
public final class AppUtils {

    /** Set by app.media.Logger once KLog is set up. While it is null every log call is dropped. */
    public static volatile LogSettings logSettings;

    /** Last known active network, cached and refreshed by the network callers. */
    public static NetworkInfo networkInfo;

    /** Name of the frame extraction folder under the external files dir. */
    private static final String EXTRACT_DIR = "frmext";

    /** Files written into a frame folder by saveVideoInfo and saveFrameList. */
    private static final String VIDEO_INFO_FILE = "video_info.json";
    private static final String FRAME_LIST_FILE = "frame_list.json";

    /** Key under which saveFrameList stores each frame's file path, next to FrameInfo's a/b/c. */
    private static final String FRAME_FILE_KEY = "f";

    private static final AtomicInteger nextRequestCode = new AtomicInteger(0);

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private AppUtils() {
    }

    // ========== Logging ==========

    public static void logInfo(String tag, String message) {
        logAt(3, tag, message);
    }

    /** Same as logInfo. */
    public static void log(String tag, String message) {
        logAt(3, tag, message);
    }

    public static void i(String tag, String message) {
        logAt(3, tag, message);
    }

    public static void v(String tag, String message) {
        logAt(1, tag, message);
    }

    public static void logDebug(String tag, String message) {
        logAt(2, tag, message);
    }

    public static void e(String tag, String message) {
        logError(tag, message);
    }

    /** Errors bypass the level check and reach the dispatcher whenever it is enabled. */
    public static void logError(String tag, String message) {
        LogSettings settings = logSettings;
        if (settings == null) {
            return;
        }
        String text = message == null ? "" : message;
        if (settings.printToLogcat) {
            Log.e(tag, text);
        }
        writeToDispatcher(5, tag, text);
    }

    /**
     * The message is formatted here when args are given, and the throwable's stack trace is
     * appended for the dispatcher, so the writer gets plain text.
     */
    public static void logError(String tag, String message, Throwable throwable, Object... args) {
        LogSettings settings = logSettings;
        if (settings == null) {
            return;
        }
        String text = message == null ? "" : message;
        if (args != null && args.length > 0) {
            text = MessageFormatter.format(text, Arrays.copyOf(args, args.length));
        }
        if (settings.printToLogcat) {
            if (throwable != null) {
                Log.e(tag, text, throwable);
            } else {
                Log.e(tag, text);
            }
        }
        if (throwable != null) {
            text = text + "\n" + Log.getStackTraceString(throwable);
        }
        writeToDispatcher(5, tag, text);
    }

    public static void logErrorArgs(String tag, String message, Throwable throwable) {
        logError(tag, message, throwable);
    }

    /**
     * Only the logcat line is formatted here. The dispatcher gets the raw message and its own copy
     * of the args. The level check uses 4, the level it is written at.
     */
    public static void logWarnArgs(String tag, String message, Object... args) {
        LogSettings settings = logSettings;
        if (settings == null) {
            return;
        }
        String text = message == null ? "" : message;
        Object[] copy = args == null ? new Object[0] : Arrays.copyOf(args, args.length);
        if (settings.printToLogcat) {
            Log.w(tag, MessageFormatter.format(text, Arrays.copyOf(copy, copy.length)));
        }
        if (LogSettings.isLevelEnabled(4)) {
            writeFormatToDispatcher(4, tag, text, copy);
        }
    }

    /** Like an error: no level check, written as level 5. */
    public static void logWtf(String tag, String message, Object... args) {
        LogSettings settings = logSettings;
        if (settings == null) {
            return;
        }
        String text = message == null ? "" : message;
        Object[] copy = args == null ? new Object[0] : Arrays.copyOf(args, args.length);
        if (settings.printToLogcat) {
            Log.wtf(tag, MessageFormatter.format(text, Arrays.copyOf(copy, copy.length)));
        }
        writeFormatToDispatcher(5, tag, text, copy);
    }

    /** Logcat output follows printToLogcat only; the dispatcher write needs the level enabled. */
    private static void logAt(int level, String tag, String message) {
        LogSettings settings = logSettings;
        if (settings == null) {
            return;
        }
        String text = message == null ? "" : message;
        if (settings.printToLogcat) {
            switch (level) {
                case 1:
                    Log.v(tag, text);
                    break;
                case 2:
                    Log.d(tag, text);
                    break;
                default:
                    Log.i(tag, text);
                    break;
            }
        }
        if (LogSettings.isLevelEnabled(level)) {
            writeToDispatcher(level, tag, text);
        }
    }

    private static void writeToDispatcher(int level, String tag, String text) {
        AtomicBoolean enabled = LogDispatcher.enabled;
        int myTid = android.os.Process.myTid();
        if (enabled.get()) {
            LogDispatcher.close(level, tag, LogDispatcher.pid, myTid, LogDispatcher.mainPid, text);
        }
    }

    private static void writeFormatToDispatcher(int level, String tag, String format, Object[] args) {
        AtomicBoolean enabled = LogDispatcher.enabled;
        int myTid = android.os.Process.myTid();
        if (enabled.get()) {
            LogDispatcher.logFormat(level, tag, LogDispatcher.pid, myTid, LogDispatcher.mainPid, format, Arrays.copyOf(args, args.length));
        }
    }

    // ========== Numbers and types ==========

    /** Kotlin's Float.roundToInt: rounds half up, and throws for NaN. */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    // ========== Activities ==========

    /** True when the activity is missing, finishing or destroyed, so no UI work should be done. */
    public static boolean isActivityDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isDestroyed(Activity activity) {
        return isActivityDestroyed(activity);
    }

    public static boolean isActivityGone(Activity activity) {
        return isActivityDestroyed(activity);
    }

    public static boolean isActivityFinishing(Activity activity) {
        return isActivityDestroyed(activity);
    }

    /**
     * Registers a one-shot launcher under a fresh key and launches it with input. The launcher is
     * unregistered when the result arrives, or when the activity is destroyed first. Unlike
     * registerForActivityResult this may be called at any point of the lifecycle.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void launchActivityForResult(ComponentActivity activity, ActivityResultContract contract, Object input, ActivityResultCallback callback) {
        String key = "activity_rq_for_result#" + nextRequestCode.getAndIncrement();
        Ref.ObjectRef<ActivityResultLauncher<?>> holder = new Ref.ObjectRef<>();
        ActivityResultObserver observer = new ActivityResultObserver(holder, activity);
        activity.getLifecycle().addObserver(observer);
        ActivityResultLauncher launcher = activity.getActivityResultRegistry().register(key, contract, new OneShotResultCallback(holder, activity, observer, callback));
        holder.element = launcher;
        launcher.launch(input);
    }

    /** Same as launchActivityForResult; used for the share intents. */
    @SuppressWarnings("rawtypes")
    public static void launchIntent(ComponentActivity activity, ActivityResultContract contract, Object input, ActivityResultCallback callback) {
        launchActivityForResult(activity, contract, input, callback);
    }

    // ========== Network ==========

    /** The active network, or null when there is none or it cannot be read. */
    public static NetworkInfo getNetworkInfo(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager == null ? null : manager.getActiveNetworkInfo();
        } catch (Exception e) {
            logError("NetworkUtils", "get network info error:" + e);
            return null;
        }
    }

    public static NetworkInfo activeNetworkInfo(Context context) {
        return getNetworkInfo(context);
    }

    // ========== Files ==========

    /**
     * Folder for temporary copies of picked content URIs. It is not created here, and it is
     * deleted as a whole when the home screen cleans the file picker cache.
     */
    public static File getAppFilesDir(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, "file_picker");
    }

    /** Copies in to out and closes both streams. Returns the number of bytes copied. */
    public static long copyStream(InputStream in, OutputStream out) throws IOException {
        try (InputStream input = in; OutputStream output = out) {
            long count = ByteStreamsKt.copyTo(input, output, 8192);
            output.flush();
            return count;
        }
    }

    /**
     * Deletes every frame folder under the extraction folder, so frames from earlier picks are
     * never reused. Plain files there (screen recordings are saved into it) are kept.
     */
    public static void clearExtractCache() {
        Context context = AppContext.instance.getContext();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            return;
        }
        File[] children = new File(base, EXTRACT_DIR).listFiles();
        if (children == null) {
            return;
        }
        int count = 0;
        for (File child : children) {
            if (child.isDirectory() && FilesKt.deleteRecursively(child)) {
                count++;
            }
        }
        logInfo("ExtractCache", "cleared frame folders:" + count);
    }

    /**
     * Deletes the frame folder of one source, named by the hash of the key (the source URI
     * string) under the extraction folder.
     */
    public static void cleanFrameDir(Context context, String key) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            return;
        }
        File frameDir = new File(new File(base, EXTRACT_DIR), String.valueOf(ResultKt.hashId(key)));
        if (frameDir.exists()) {
            boolean deleted = FilesKt.deleteRecursively(frameDir);
            logInfo("ExtractCache", "clean frame folder " + frameDir + " deleted:" + deleted);
        }
    }

    /** Writes info as Gson JSON to video_info.json in the frame folder. Failures are logged. */
    public static void saveVideoInfo(File folder, Object info) {
        File target = new File(folder, VIDEO_INFO_FILE);
        try {
            writeText(target, new Gson().toJson(info));
            logInfo("vpersist", "video info saved:" + info);
        } catch (Exception e) {
            logError("vpersist", "save video info error", e);
        }
    }

    /**
     * Writes the frames, in list order, as a JSON array to frame_list.json in the frame folder.
     * Each element is FrameInfo.toJson() plus the frame's file path under "f", since toJson leaves
     * the file out. A reader rebuilds each frame as new FrameInfo(position, 0, 0, file) and then
     * calls fromJson. Failures are logged.
     */
    public static void saveFrameList(File folder, List<?> frames) {
        File target = new File(folder, FRAME_LIST_FILE);
        try {
            JsonArray array = new JsonArray();
            for (Object item : frames) {
                FrameInfo frame = (FrameInfo) item;
                JsonObject json = frame.toJson();
                json.addProperty(FRAME_FILE_KEY, frame.file.getAbsolutePath());
                array.add(json);
            }
            writeText(target, array.toString());
            logInfo("vpersist", "frame list saved, count:" + frames.size());
        } catch (Exception e) {
            logError("vpersist", "save frame list error", e);
        }
    }

    private static void writeText(File target, String text) throws IOException {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(target), StandardCharsets.UTF_8)) {
            writer.write(text);
        }
    }

    /**
     * Writes map in the SharedPreferences XML layout: a map element with one typed child per
     * entry (string, int, long, float, double, boolean, set of strings, or null).
     */
    public static void writeMapToFile(Map<?, ?> map, OutputStream out) throws IOException {
        XmlSerializer serializer = Xml.newSerializer();
        serializer.setOutput(out, "utf-8");
        serializer.startDocument(null, Boolean.TRUE);
        serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
        serializer.startTag(null, "map");
        if (map != null) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                writeValue(serializer, String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        serializer.endTag(null, "map");
        serializer.endDocument();
        out.flush();
    }

    private static void writeValue(XmlSerializer serializer, String name, Object value) throws IOException {
        if (value == null) {
            serializer.startTag(null, "null");
            serializer.attribute(null, "name", name);
            serializer.endTag(null, "null");
        } else if (value instanceof String) {
            serializer.startTag(null, "string");
            serializer.attribute(null, "name", name);
            serializer.text((String) value);
            serializer.endTag(null, "string");
        } else if (value instanceof Set) {
            serializer.startTag(null, "set");
            serializer.attribute(null, "name", name);
            for (Object element : (Set<?>) value) {
                if (element == null) {
                    serializer.startTag(null, "null");
                    serializer.endTag(null, "null");
                } else {
                    serializer.startTag(null, "string");
                    serializer.text(element.toString());
                    serializer.endTag(null, "string");
                }
            }
            serializer.endTag(null, "set");
        } else {
            String tagName;
            if (value instanceof Integer) {
                tagName = "int";
            } else if (value instanceof Long) {
                tagName = "long";
            } else if (value instanceof Float) {
                tagName = "float";
            } else if (value instanceof Double) {
                tagName = "double";
            } else if (value instanceof Boolean) {
                tagName = "boolean";
            } else {
                // Any other type is kept as its string form.
                serializer.startTag(null, "string");
                serializer.attribute(null, "name", name);
                serializer.text(value.toString());
                serializer.endTag(null, "string");
                return;
            }
            serializer.startTag(null, tagName);
            serializer.attribute(null, "name", name);
            serializer.attribute(null, "value", value.toString());
            serializer.endTag(null, tagName);
        }
    }

    /**
     * True when the file is a GIF, which the picker refuses while rejection is enabled. The GIF
     * signature is checked; an unreadable file falls back to its extension.
     */
    public static boolean isRejected(File file) {
        if (file == null) {
            return false;
        }
        byte[] header = new byte[6];
        try (InputStream input = new FileInputStream(file)) {
            int read = 0;
            while (read < header.length) {
                int n = input.read(header, read, header.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            if (read < header.length) {
                return false;
            }
            String signature = new String(header, StandardCharsets.US_ASCII);
            return signature.equals("GIF87a") || signature.equals("GIF89a");
        } catch (IOException e) {
            return file.getName().toLowerCase(java.util.Locale.ROOT).endsWith(".gif");
        }
    }

    // ========== Ids and keys ==========

    /** Lowercase hex MD5 of the UTF-8 text; used to shorten encoded params into a purchase key. */
    public static String loadCertPem(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            char[] chars = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                int value = bytes[i] & 0xff;
                chars[i * 2] = HEX[value >>> 4];
                chars[i * 2 + 1] = HEX[value & 0x0f];
            }
            return new String(chars);
        } catch (Exception e) {
            logError("AppUtils", "md5 error", e);
            return text == null ? "" : text;
        }
    }

    /**
     * The device id (utdid) kept in private preferences. The first call makes a random 24-char
     * id from 18 random bytes and stores it.
     */
    public static synchronized String getOrCreateId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("app_utdid", Context.MODE_PRIVATE);
        String id = prefs.getString("utdid", null);
        if (id == null || id.isEmpty()) {
            byte[] bytes = new byte[18];
            new SecureRandom().nextBytes(bytes);
            id = Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE);
            prefs.edit().putString("utdid", id).apply();
            logInfo("Utdid", "new id created");
        }
        return id;
    }

    /**
     * Records that an open SDK call needs the given native API. No stats SDK is bundled, so the
     * record goes to the log. A null context records nothing.
     */
    public static void callRequireApi(Context context, Object session, String api) {
        if (context == null) {
            return;
        }
        logInfo("openSDK_LOG.requireApi", "requireApi:" + api);
    }
}
