package app.callback;

/**
 * Callback carried by a flush entry of the log dispatcher (LogEntry.payload). LogWriteThread
 * calls it on the write thread after the log file has been flushed.
 */
public interface LogPayload {
    void onFlushed();
}
