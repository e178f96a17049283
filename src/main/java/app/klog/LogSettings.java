package app.klog;

/**
 * Output settings of the app log. app.media.Logger creates the one instance and stores it in
 * AppUtils.logSettings; until then every log call is dropped.
 */
public final class LogSettings {
    /** Whether log calls are echoed to logcat. Writing to the file log does not depend on it. */
    public boolean printToLogcat;

    public LogSettings() {
    }

    /** Whether messages of level go to the file log: level must be at least LogState.level. */
    public static boolean isLevelEnabled(int level) {
        return level >= LogState.level;
    }
}
