package app.logging;

import app.media.Logger;

/**
 * The type of the app log object (Logger.logger and its other names), as the callers hold it.
 * The one instance is the app.solbevel.Logger that app.media.Logger creates; the log calls are
 * app.media.Logger's.
 */
public abstract class LogWriter extends Logger {

    protected LogWriter() {
    }
}
