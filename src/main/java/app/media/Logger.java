/*
 * Static logging entry point. Class init prepares KLog state with level 3, a file-size setting of
 * 4194304 and the KLog tag. It builds LogSettings that echo to logcat only when AppFlags.debug is
 * set and stores them in AppUtils.logSettings, which every level method reads. A level method
 * echoes to logcat when printToLogcat is on, and it hands the message to LogDispatcher when its
 * level is enabled and the dispatcher is on. Many short names forward to these methods, and three
 * unrelated helpers serve dialog windows, bitmap pixels and GIF byte output.
 */
package app.media;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.klog.LogSettings;
import app.klog.LogState;
import app.log.LogEntry;
import app.log.LogFileObserver;
import app.log.LogObservers;
import app.log2.LogDispatcher;
import app.log3.LogConfig;
import app.pool.MessagePool;
import app.text.MessageFormatter;
import app.util2.AppFlags;
import app.util2.AppUtils;

import kotlin.jvm.functions.Function0;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 日志统一入口。
 *
 * <p>初始化 KLog，并提供各级别的日志方法。
 */
public abstract class Logger {

    /**
     * The same object is also exposed as INSTANCE, instance and sink.
     */
    public static final app.solbevel.Logger logger;

    public static LogConfig helper;

    static {
        app.solbevel.Logger instance = new app.solbevel.Logger();
        Log.e("LogService", "------LogService init--------");
        LogState state = LogState.instance;
        state.prepare();
        LogState.level = 3;
        AtomicBoolean initialized = LogState.initialized;
        // A pooled entry with priority 4 and the value 3, the level just set, is posted only when
        // the state is already initialized and the dispatcher is enabled.
        if (initialized.get() && LogDispatcher.enabled.get()) {
            LogEntry entry = MessagePool.obtain();
            entry.priority = 4;
            entry.pid = 3;
            LogDispatcher.postMessage(entry);
        }
        // 4194304 is 4 × 1024 × 1024; the same value is posted below in the same way, as priority
        // 5 with the value in errorCode.
        LogState.maxFileSize = 4194304;
        if (initialized.get()) {
            AtomicBoolean enabled = LogDispatcher.enabled;
            if (LogDispatcher.enabled.get()) {
                LogEntry entry = MessagePool.obtain();
                entry.priority = 5;
                entry.errorCode = 4194304;
                LogDispatcher.postMessage(entry);
            }
        }
        state.setTag("KLog");
        // Forces LogObservers to be initialized.
        LogFileObserver observer = LogObservers.current;
        LogSettings settings = new LogSettings();
        // Logcat echo follows AppFlags.debug, while dispatch to the log file is gated separately
        // by level.
        settings.printToLogcat = AppFlags.debug;
        // Every level method returns without output while this is null.
        AppUtils.logSettings = settings;
        logger = instance;
        helper = new LogConfig();
    }

    // ========== 日志方法 ==========

    public static final void logDebug(String tag, String message) {
        LogSettings settings = AppUtils.logSettings;
        if (settings != null) {
            if (settings.printToLogcat) {
                Log.d(tag, message);
            }
            // Level 2 gates only the dispatcher; logcat echo depends on printToLogcat alone.
            if (LogSettings.isLevelEnabled(2)) {
                AtomicBoolean enabled = LogDispatcher.enabled;
                int myTid = android.os.Process.myTid();
                if (LogDispatcher.enabled.get()) {
                    LogDispatcher.close(2, tag, LogDispatcher.pid, myTid, LogDispatcher.mainPid, message);
                }
            }
        }
    }

    /**
     * Errors pass no level check: they go to the dispatcher with priority 5 whenever it is
     * enabled.
     */
    public static final void logError(String tag, String message) {
        LogSettings settings = AppUtils.logSettings;
        if (settings != null) {
            if (settings.printToLogcat) {
                Log.e(tag, message);
            }
            AtomicBoolean enabled = LogDispatcher.enabled;
            int myTid = android.os.Process.myTid();
            if (LogDispatcher.enabled.get()) {
                LogDispatcher.close(5, tag, LogDispatcher.pid, myTid, LogDispatcher.mainPid, message);
            }
        }
    }

    public static final void logError(String tag, String message, Throwable throwable, Object... args) {
        // This overload and the next two delegate to AppUtils with the throwable, or null, and a
        // copy of the arguments.
        AppUtils.logError(tag, message, throwable, Arrays.copyOf(args, args.length));
    }

    public static final void logError(String tag, String message, Object... args) {
        AppUtils.logError(tag, message, null, Arrays.copyOf(args, args.length));
    }

    public static final void logError(String tag, Throwable throwable) {
        AppUtils.logError(tag, "", throwable);
    }

    public static final void logWarnArgs(String tag, String message, Object... args) {
        AppUtils.logWarnArgs(tag, message, Arrays.copyOf(args, args.length));
    }

    public static final void logVerbose(String tag, String message, Object... args) {
        Object[] copy = Arrays.copyOf(args, args.length);
        LogSettings settings = AppUtils.logSettings;
        if (settings != null) {
            Object[] formatArgs = Arrays.copyOf(copy, copy.length);
            if (settings.printToLogcat) {
                // The formatted string is built for logcat only; the dispatcher receives the raw
                // message and arguments with priority 1.
                Log.v(tag, MessageFormatter.format(message, Arrays.copyOf(formatArgs, formatArgs.length)));
            }
            // Verbose is level 1, debug 2, info 3, warn 4 and error 5, as the checks and
            // dispatched priorities across these methods use them.
            if (LogSettings.isLevelEnabled(1)) {
                AtomicBoolean enabled = LogDispatcher.enabled;
                int myTid = android.os.Process.myTid();
                Object[] writeArgs = Arrays.copyOf(formatArgs, formatArgs.length);
                if (LogDispatcher.enabled.get()) {
                    LogDispatcher.logFormat(1, tag, LogDispatcher.pid, myTid, LogDispatcher.mainPid, message, Arrays.copyOf(writeArgs, writeArgs.length));
                }
            }
        }
    }

    public static final void logWarn(String tag, String message) {
        LogSettings settings = AppUtils.logSettings;
        if (settings != null) {
            if (settings.printToLogcat) {
                Log.w(tag, message);
            }
            // Warn uses 4 both for the level check and for the dispatched priority.
            if (LogSettings.isLevelEnabled(4)) {
                AtomicBoolean enabled = LogDispatcher.enabled;
                int myTid = android.os.Process.myTid();
                if (LogDispatcher.enabled.get()) {
                    LogDispatcher.close(4, tag, LogDispatcher.pid, myTid, LogDispatcher.mainPid, message);
                }
            }
        }
    }

    public static final void logWtf(String tag, String message, Object... args) {
        AppUtils.logWtf(tag, message, Arrays.copyOf(args, args.length));
    }

    // ========== The other names its callers use ==========

    /** The log object under the names its callers read; each is the same one as logger. */
    public static final app.solbevel.Logger INSTANCE = logger;
    public static final app.solbevel.Logger instance = logger;
    public static final app.solbevel.Logger sink = logger;
    /**
     * These initializers come after the static block in the text, so they run after it and read
     * the values it assigned; config keeps the LogConfig from class init even if helper is
     * reassigned later.
     */
    public static final LogConfig config = helper;

    /**
     * Asks the write thread to flush the log file. The flush is queued, not waited for. Nothing is
     * queued while the dispatcher is off.
     */
    public static final void flush() {
        if (!LogDispatcher.enabled.get()) {
            return;
        }
        LogEntry entry = MessagePool.obtain();
        // Priority 2 makes LogWriteThread call FileLog.flush.
        entry.priority = 2;
        LogDispatcher.postMessage(entry);
    }

    public static final void logInfo(String tag, String message) {
        AppUtils.logInfo(tag, message);
    }

    public static final void log(String tag, String message) {
        AppUtils.logInfo(tag, message);
    }

    public static final void info(String tag, String message) {
        AppUtils.logInfo(tag, message);
    }

    public static final void i(String tag, String message) {
        AppUtils.logInfo(tag, message);
    }

    /** The message is built only when the info level is written somewhere. */
    public static final void info(String tag, Function0<String> message) {
        LogSettings settings = AppUtils.logSettings;
        // The supplier runs only if logcat echo is on or level 3 is enabled; with null settings
        // nothing runs.
        if (settings != null && (settings.printToLogcat || LogSettings.isLevelEnabled(3))) {
            AppUtils.logInfo(tag, message.invoke());
        }
    }

    public static final void logInfoArgs(String tag, String message, Object... args) {
        // Unlike the supplier overload, this formats the text before any level check.
        AppUtils.logInfo(tag, MessageFormatter.format(message, Arrays.copyOf(args, args.length)));
    }

    public static final void v(String tag, String message) {
        AppUtils.v(tag, message);
    }

    public static final void d(String tag, String message) {
        logDebug(tag, message);
    }

    public static final void logDebugArgs(String tag, String message, Object... args) {
        logDebug(tag, MessageFormatter.format(message, Arrays.copyOf(args, args.length)));
    }

    public static final void w(String tag, String message) {
        logWarn(tag, message);
    }

    public static final void warn(String tag, String message) {
        logWarn(tag, message);
    }

    public static final void error(String tag, String message) {
        logError(tag, message);
    }

    public static final void error(String tag, String message, Throwable throwable) {
        // With three arguments this resolves to the Throwable overload with an empty argument
        // array; the same holds for e, logException, logFailure and the three-argument
        // logThrowable.
        logError(tag, message, throwable);
    }

    public static final void e(String tag, String message, Throwable throwable) {
        logError(tag, message, throwable);
    }

    public static final void logErrorArgs(String tag, String message, Throwable throwable) {
        // Goes to AppUtils.logErrorArgs rather than logError, unlike its neighbours.
        AppUtils.logErrorArgs(tag, message, throwable);
    }

    public static final void logException(String tag, String message, Throwable throwable) {
        logError(tag, message, throwable);
    }

    public static final void logFailure(String tag, String message, Throwable throwable) {
        logError(tag, message, throwable);
    }

    /** Logged with an empty message, as logError(tag, throwable) does. */
    public static final void logThrowable(String tag, Throwable throwable) {
        logError(tag, throwable);
    }

    public static final void logThrowable(String tag, String message, Throwable throwable) {
        logError(tag, message, throwable);
    }

    /**
     * Window setup of the bottom panel dialogs: the window fills the screen without decor padding,
     * so the panel inside the root layout sits on the bottom edge.
     */
    public static final void setupWindow(Window window) {
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Changes to these attributes take effect only when setAttributes writes them back.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /** The bitmap's ARGB pixels, row by row. */
    public static final int[] toPixelArray(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // The stride equals width, so rows sit back to back: a 3 × 2 bitmap yields 6 ints, with
        // pixel (x, y) at index y × 3 + x.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    /** Writes the low 16 bits little-endian, the byte order of every GIF size and delay field. */
    public static final void writeShort(OutputStream out, int value) throws IOException {
        // For 500 (0x01F4) this writes 0xF4 then 0x01; bits above 16 are dropped, so 70000 writes
        // 0x70 then 0x11.
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }
}
