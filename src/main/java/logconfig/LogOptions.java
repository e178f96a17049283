package logconfig;

/**
 * Options of the app file log, as the Application sets them before the log starts.
 */
public final class LogOptions {
    /** Lowest level written: 1 verbose, 2 debug, 3 info, 4 warn, 5 error. */
    public int level = 3;

    /** Whether log lines are echoed to logcat; file logs are encrypted when they are not. */
    public boolean logcatPrint;

    public String fileName = "logs.txt";

    /** fileName up to its first dot, the name the log files are opened under. */
    public String fileBaseName = "logs";
}
