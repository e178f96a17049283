package sdklog;

import app.media.Logger;
import app.util2.AppUtils;

/**
 * Log calls of the QQ open SDK parts (share, auth dialog, image cache, reporting). The SDK keeps no
 * log of its own here: every level goes to the app log under the SDK's tag.
 */
public final class SdkLog {

    private SdkLog() {
    }

    public static void verbose(String tag, String message) {
        AppUtils.v(tag, message);
    }

    /** Finest level of the SDK; written as verbose. */
    public static void trace(String tag, String message) {
        AppUtils.v(tag, message);
    }

    public static void debug(String tag, String message) {
        Logger.logDebug(tag, message);
    }

    /** Same as debug. */
    public static void d(String tag, String message) {
        debug(tag, message);
    }

    public static void info(String tag, String message) {
        AppUtils.logInfo(tag, message);
    }

    public static void warn(String tag, String message) {
        Logger.logWarn(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        AppUtils.logError(tag, message, throwable);
    }

    public static void logDebug(String tag, String message) {
        debug(tag, message);
    }

    public static void logInfo(String tag, String message) {
        info(tag, message);
    }

    public static void logWarn(String tag, String message) {
        warn(tag, message);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }
}
