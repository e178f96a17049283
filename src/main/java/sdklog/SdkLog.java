package sdklog;

import app.media.Logger;

/**
 * Log calls of the QQ open-SDK code (tags "openSDK_LOG.*", "AttaReporter", "AsynLoadImg"). They go
 * to the app log at the matching level, so SDK traces end up in the same files as the app's own.
 */
public final class SdkLog {
    private SdkLog() {
    }

    /** Finest level: kept at verbose, like {@link #verbose}. */
    public static void trace(String tag, String message) {
        Logger.logVerbose(tag, message);
    }

    public static void verbose(String tag, String message) {
        Logger.logVerbose(tag, message);
    }

    public static void debug(String tag, String message) {
        Logger.logDebug(tag, message);
    }

    public static void d(String tag, String message) {
        Logger.logDebug(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Logger.logDebug(tag, message);
    }

    public static void info(String tag, String message) {
        Logger.logInfo(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Logger.logInfo(tag, message);
    }

    public static void warn(String tag, String message) {
        Logger.logWarn(tag, message);
    }

    public static void logWarn(String tag, String message) {
        Logger.logWarn(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Logger.error(tag, message, throwable);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Logger.error(tag, message, throwable);
    }
}
