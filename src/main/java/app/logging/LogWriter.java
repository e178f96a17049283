package app.logging;

import android.util.Log;

import app.log.LogEntry;
import app.log2.LogDispatcher;
import app.media.Logger;
import app.util2.AppUtils;

/**
 * The writer behind the app log: the level calls that app.media.Logger lacks, under the names the
 * callers use, plus flush.
 *
 * <p>It extends app.media.Logger, so Logger.logger, logError, logWarn, logWarnArgs and logDebug are
 * reachable through this class and its subclass too. Reading logger runs the log setup in
 * app.media.Logger, which is what the callers that read it and drop the value are after. The one
 * instance is the app.solbevel.Logger that app.media.Logger creates.
 */
public abstract class LogWriter extends Logger {

    protected LogWriter() {
    }

    /**
     * Asks the write thread to flush the log file. The flush is queued, not waited for. Nothing is
     * queued while the dispatcher is off.
     */
    public static void flush() {
        if (!LogDispatcher.enabled.get()) {
            return;
        }
        LogEntry entry = new LogEntry();
        // Priority 2 makes LogWriteThread call FileLog.flush.
        entry.priority = 2;
        LogDispatcher.postMessage(entry);
    }

    // ========== info ==========

    public static void logInfo(String tag, String message) {
        AppUtils.logInfo(tag, message);
    }

    public static void info(String tag, String message) {
        AppUtils.logInfo(tag, message);
    }

    public static void i(String tag, String message) {
        AppUtils.logInfo(tag, message);
    }

    public static void log(String tag, String message) {
        AppUtils.logInfo(tag, message);
    }

    // ========== verbose ==========

    public static void v(String tag, String message) {
        AppUtils.v(tag, message);
    }

    // ========== warning ==========

    public static void warn(String tag, String message) {
        logWarn(tag, message);
    }

    /** The throwable's stack trace goes on the lines after the message. */
    public static void logWarning(String tag, String message, Throwable throwable) {
        logWarn(tag, message + '\n' + Log.getStackTraceString(throwable));
    }

    // ========== error ==========

    public static void error(String tag, String message) {
        logError(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        logError(tag, message, throwable);
    }

    public static void e(String tag, Throwable throwable) {
        logError(tag, throwable);
    }

    public static void e(String tag, String message, Throwable throwable) {
        logError(tag, message, throwable);
    }

    public static void logErrorArgs(String tag, String message, Throwable throwable) {
        AppUtils.logErrorArgs(tag, message, throwable);
    }

    public static void logException(String tag, String message, Throwable throwable) {
        logError(tag, message, throwable);
    }

    public static void logFailure(String tag, String message, Throwable throwable) {
        logError(tag, message, throwable);
    }

    /** Logged with an empty message, as logError(tag, throwable) does. */
    public static void logThrowable(String tag, Throwable throwable) {
        logError(tag, throwable);
    }

    public static void logThrowable(String tag, String message, Throwable throwable) {
        logError(tag, message, throwable);
    }
}
