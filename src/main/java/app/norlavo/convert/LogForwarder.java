package app.norlavo.convert;

import app.log.Event;
import app.log.Level;
import app.log.LogSink;
import app.media.Logger;

/// Receives log events and forwards them into app.media.Logger.
public final class LogForwarder implements LogSink {

    @Override
    public final void log(Event event) {
        // A missing level becomes -1 and so falls to the warning branch.
        Level level = event.level;
        int ordinal;
        if (level == null) {
            ordinal = -1;
        } else {
            ordinal = level.ordinal();
        }
        Object[] args = event.args;
        String message = event.message;
        // Levels with ordinals 3 and 2 have their own calls; any other level, or none, is logged as a warning.
        if (ordinal == 3) {
            // args is wrapped as the single element of a new array, not spread.
            Logger.logDebugArgs("GifToVideoPage", message, new Object[]{args});
        } else if (ordinal == 2) {
            Logger.logInfoArgs("GifToVideoPage", message, new Object[]{args});
        } else {
            Logger.logWarnArgs("GifToVideoPage", message, new Object[]{args});
        }
    }

}
