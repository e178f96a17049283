package app.pool;

import app.log.LogEntry;

/**
 * Hands out LogEntry objects for the log dispatcher, reusing the ones LogEntry.recycle put back.
 */
public final class MessagePool {

    private MessagePool() {
    }

    /**
     * Pops the head of LogEntry's free list, or makes a new entry when the list is empty. The list
     * is changed under the LogEntry class lock, as recycle does.
     */
    public static LogEntry obtain() {
        synchronized (LogEntry.class) {
            LogEntry entry = LogEntry.recyclePool;
            if (entry != null) {
                LogEntry.recyclePool = entry.nextPooled;
                entry.nextPooled = null;
                LogEntry.poolSize--;
                return entry;
            }
        }
        return new LogEntry();
    }
}
