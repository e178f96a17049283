package app.solbevel;

import app.log.Event;
import app.log.Level;
import app.log.LogSink;
import app.logging.LogWriter;

import java.util.Arrays;
import java.util.IllegalFormatException;

/**
 * The app log object: app.media.Logger creates the one instance and keeps it in its logger field.
 * Every log call of app.media.Logger and LogWriter can be made through this class too.
 *
 * <p>As a {@link LogSink} it writes events into the app log.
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
}
