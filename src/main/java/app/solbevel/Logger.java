package app.solbevel;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.log.Event;
import app.log.Level;
import app.log.LogSink;
import app.logging.LogWriter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.IllegalFormatException;

/**
 * The app log object: app.media.Logger creates the one instance and keeps it in its logger field.
 * Every log call of app.media.Logger and LogWriter can be made through this class too.
 *
 * <p>As a {@link LogSink} it writes events into the app log. It also holds the small static helpers
 * the GIF encoder and the bottom panel dialogs call through this class.
 */
public final class Logger extends LogWriter implements LogSink {
    private static final String SINK_TAG = "LogSink";

    public Logger() {
    }

    /**
     * Routes by level. Error, warning and trace take the arguments as they are. Info and debug get
     * the message formatted first, because their calls take a finished line. A missing level is
     * logged as a warning.
     */
    @Override
    public void log(Event event) {
        Level level = event.level;
        String message = String.valueOf(event.message);
        Object[] args = event.args == null ? new Object[0] : event.args;
        if (level == Level.ERROR) {
            logError(SINK_TAG, message, args);
        } else if (level == Level.INFO) {
            logInfo(SINK_TAG, format(message, args));
        } else if (level == Level.DEBUG) {
            logDebug(SINK_TAG, format(message, args));
        } else if (level == Level.TRACE) {
            logVerbose(SINK_TAG, message, args);
        } else {
            logWarnArgs(SINK_TAG, message, args);
        }
    }

    /** A pattern that does not fit its arguments is kept, with the arguments listed after it. */
    private static String format(String message, Object[] args) {
        if (args.length == 0) {
            return message;
        }
        try {
            return String.format(message, args);
        } catch (IllegalFormatException e) {
            return message + ' ' + Arrays.toString(args);
        }
    }

    /**
     * Window setup of the bottom panel dialogs: the window fills the screen without decor padding,
     * so the panel inside the root layout sits on the bottom edge.
     */
    public static void setupWindow(Window window) {
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /** The bitmap's ARGB pixels, row by row. */
    public static int[] toPixelArray(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    /** Writes the low 16 bits little-endian, the byte order of every GIF size and delay field. */
    public static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }
}
