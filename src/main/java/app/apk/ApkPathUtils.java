package app.apk;

import android.content.Context;

/** Where the running app's APK lies, for reading data stored in it. */
public final class ApkPathUtils {
    private ApkPathUtils() {
    }

    /** The base APK path, or null when the context has none. */
    public static String getApkPath(Context context) {
        if (context == null || context.getApplicationInfo() == null) {
            return null;
        }
        return context.getApplicationInfo().sourceDir;
    }
}
