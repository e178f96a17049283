/*
 * Producer side of an asynchronous log pipeline. Static helpers fill pooled LogEntry objects, with
 * a command code in priority, and pass them to postMessage. postMessage queues each entry for the
 * writer thread and wakes it through the shared lock and condition. Code 7 carries a log line, and
 * code 1 opens the log file.
 */
package app.log2;

import android.os.Process;
import android.util.Log;

import app.log.LogEntry;

import app.pool.MessagePool;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class LogDispatcher {
    public static LogWriteThread writeThread;
    public static int pid;
    public static int mainPid;
    public static final AtomicBoolean enabled = new AtomicBoolean(false);
    public static final LinkedBlockingQueue queue = new LinkedBlockingQueue();
    public static final AtomicBoolean stopped = new AtomicBoolean(false);
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition notEmpty = lock.newCondition();

    /**
     * Stores the format and args unformatted, so the writer thread does the formatting off the
     * caller's thread. The priority argument is stored in pid, which the writer passes first to
     * logWrite.
     */
    public static void logFormat(int priority, String threadName, int threadId, int processId, int logLevel, String format, Object... args) {
        LogEntry ptr = MessagePool.obtain();
        ptr.priority = 7;
        ptr.pid = priority;
        ptr.tag = threadName;
        ptr.message = "";
        ptr.threadName = "";
        ptr.detail = format;
        ptr.args = args;
        ptr.depth = 0;
        ptr.count = threadId;
        ptr.sequence = processId;
        ptr.bytesWritten = logLevel;
        postMessage(ptr);
    }

    /**
     * Posts a code 7 entry whose text is already final and is carried in stackTrace rather than in
     * detail.
     */
    public static void close(int priority, String tag, int threadId, int owner, int unlocked, String result) {
        LogEntry puff = MessagePool.obtain();
        puff.priority = 7;
        puff.pid = priority;
        puff.tag = tag;
        puff.message = "";
        puff.threadName = "";
        puff.stackTrace = result;
        puff.depth = 0;
        puff.count = threadId;
        puff.sequence = owner;
        puff.bytesWritten = unlocked;
        postMessage(puff);
    }

    /**
     * Does nothing until enabled is set. It records this process id in both pid and mainPid before
     * posting the code 1 entry.
     */
    public static void open(String format, String file, String extra, int status, String callee) {
        if (!enabled.get()) {
            return;
        }
        pid = Process.myPid();
        mainPid = Process.myPid();
        LogEntry typed = MessagePool.obtain();
        typed.priority = 1;
        typed.function = format;
        typed.source = file;
        typed.file = extra;
        typed.pid = status;
        typed.extra = callee;
        postMessage(typed);
    }

    public static void postMessage(LogEntry entry) {
        final AtomicBoolean atomicBoolean = stopped;
        // Once stopped is set, new entries are dropped rather than queued.
        if (atomicBoolean.get()) {
            return;
        }
        queue.offer(entry);
        final ReentrantLock reentrantLock = lock;
        try {
            // tryLock keeps posting from blocking. When another thread holds the lock, no signal
            // is sent for this entry, and it stays queued for the writer's next check.
            if (reentrantLock.tryLock()) {
                try {
                    notEmpty.signal();
                } finally {
                    reentrantLock.unlock();
                }
            }
        } catch (Exception e) {
            String name = "postMessage";
            String message = e.getMessage();
            if (message == null) message = "";
            Log.w(name, message);
        }
    }
}
