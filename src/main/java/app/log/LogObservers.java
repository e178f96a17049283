package app.log;

/**
 * Holder of the file observer that watches the log directory. app.media.Logger reads current
 * during its setup only to load this class.
 */
public final class LogObservers {
    /** The active observer, or null while no directory is watched. */
    public static volatile LogFileObserver current;

    private LogObservers() {
    }
}
