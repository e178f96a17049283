package appcore;

import android.util.Log;

import logconfig.LogOptions;

/**
 * Holds the file log options the Application chose, and logs the errors that can happen before
 * the file log is running (so these go to logcat only).
 */
public final class MLog {
    public static volatile LogOptions options = new LogOptions();

    private MLog() {
    }

    public static void error(String tag, Throwable throwable) {
        Log.e(tag, "", throwable);
    }
}
