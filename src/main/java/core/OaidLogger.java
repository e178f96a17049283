package core;

/**
 * Log calls that libraries set up by the app (ad SDK setup, OAID lookup, the task pools) make
 * through the logger the app hands them.
 */
public interface OaidLogger {
    void e(String tag, String msg, Throwable e);

    void w(String tag, String msg);

    void i(String tag, String msg);
}
