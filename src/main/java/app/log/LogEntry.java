/*
 * Log record reused through a static free list: recycle resets its fields and pushes it onto
 * recyclePool, linked by nextPooled.
 */
package app.log;

public final class LogEntry {
    public static LogEntry recyclePool;
    public static int poolSize = 0;
    public String threadName;
    public String stackTrace;
    public String file;
    public String function;
    public String extra;
    public String source;
    public app.callback.LogPayload payload;
    public String detail;
    public Object[] args;
    public String tag;
    public String message;
    public int pid;
    public int count;
    public int sequence;
    public int bytesWritten;
    public boolean isFinal;
    public int errorCode;
    public int depth;
    public int priority;
    public LogEntry nextPooled;

    /**
     * Strings start empty, not null, and args holds one empty string, the string state recycle
     * also restores.
     */
    public LogEntry() {
        tag = "";
        message = "";
        threadName = "";
        stackTrace = "";
        file = "";
        function = "";
        extra = "";
        source = "";
        detail = "";
        args = new String[]{""};
    }

    public void recycle() {
        this.pid = 0;
        this.tag = "";
        this.message = "";
        this.threadName = "";
        this.stackTrace = "";
        this.depth = 0;
        this.count = 0;
        this.sequence = 0;
        this.bytesWritten = 0;
        this.isFinal = false;
        this.errorCode = 0;
        this.file = "";
        this.function = "";
        this.extra = "";
        this.source = "";
        this.payload = null;
        this.detail = "";
        this.args = new String[]{""};

        // The class lock guards recyclePool and poolSize; past 50 pooled entries a recycled one is
        // just left for the garbage collector. The reset runs before the lock, so callers must not
        // touch an entry after recycling it.
        synchronized (LogEntry.class) {
            if (poolSize < 50) {
                this.nextPooled = recyclePool;
                recyclePool = this;
                poolSize++;
            }
        }
    }
}
