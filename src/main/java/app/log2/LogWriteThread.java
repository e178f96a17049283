/*
 * Consumer side of the log pipeline: a single thread drains the queue filled by LogDispatcher and
 * turns each entry into a FileLog call chosen by its priority code. Codes 7, 8 and 9 write a log
 * line, 1 opens a log file, 2 flushes and notifies any payload callback, 3 closes, 4 sets the
 * level, 5 the maximum file size and 6 console output. When the queue is empty, the thread waits
 * on the dispatcher's condition, and it recycles each entry after a successful call.
 */
package app.log2;

import android.os.Process;
import android.util.Log;

import java.util.Arrays;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.ReentrantLock;

import app.log.LogEntry;

import app.text.StringSearchUtil;

// The native yylog library behind tv.athena.klog.hide.writer.FileLog cannot be had: its Java
// stand-in (stubs/yylog) takes the same calls.
import yylog.FileLog;

import app.util2.ObjectUtil;

import app.text.MessageFormatter;

import app.callback.LogPayload;

public final class LogWriteThread extends Thread {
    public final Queue queue;
    public final String tag;

    /**
     * Pass LogDispatcher.queue here, since the thread's waiting and waking rely on LogDispatcher's
     * lock and condition, which are signalled only when that queue gets an entry.
     */
    public LogWriteThread(LinkedBlockingQueue logLevels) {
        this.queue = logLevels;
        this.tag = "WriteLogThread";
    }

    /**
     * The nested checks choose one action per code. A null or unknown priority falls through every
     * branch and does nothing, but the entry is still recycled.
     */
    public final void dispatch(LogEntry entry) {
        String defaultMessage = "";
        try {
            Integer priority = entry.priority;
            if (priority == null || priority.intValue() != 7) {
                if (priority == null || priority.intValue() != 8) {
                    if (priority == null || priority.intValue() != 9) {
                        if (priority == null || priority.intValue() != 1) {
                            if (priority == null || priority.intValue() != 2) {
                                if (priority == null || priority.intValue() != 3) {
                                    if (priority == null || priority.intValue() != 4) {
                                        if (priority == null || priority.intValue() != 5) {
                                            if (priority != null && priority.intValue() == 6) {
                                                FileLog.useConsoleLog(entry.isFinal);
                                            }
                                        } else {
                                            FileLog.fileMaxSize(entry.errorCode);
                                        }
                                    } else {
                                        FileLog.level(entry.pid);
                                    }
                                } else {
                                    FileLog.close();
                                }
                            } else {
                                // Flush runs with true first; the entry's payload, if set, is told
                                // afterwards.
                                FileLog.flush(true);
                                LogPayload payload = entry.payload;
                                if (payload != null) {
                                    payload.onFlushed();
                                }
                            }
                        } else {
                            String file = entry.file;
                            // The file name is searched for "major" and "anr" to set the two flags
                            // passed to open, and the pooled pid field carries the open call's
                            // status argument.
                            boolean isMajor = StringSearchUtil.contains(file, "major", false);
                            String file2 = entry.file;
                            boolean isAnr = StringSearchUtil.contains(file2, "anr", false);
                            FileLog.open(entry.function, entry.source, entry.file, entry.pid, 0, entry.extra, isMajor, isAnr);
                        }
                    } else {
                        // Codes 8 and 9 write the same fields as a code 7 line with no format.
                        // They differ only in the last two flags: false/true for 9 and true/false
                        // for 8.
                        FileLog.logWrite(entry.pid, entry.tag, entry.message, entry.threadName, entry.depth, entry.count, entry.sequence, entry.bytesWritten, entry.stackTrace, false, true);
                    }
                } else {
                    FileLog.logWrite(entry.pid, entry.tag, entry.message, entry.threadName, entry.depth, entry.count, entry.sequence, entry.bytesWritten, entry.stackTrace, true, false);
                }
            } else {
                // An empty detail means the text is already in stackTrace, as close posts it.
                // Otherwise, detail is applied as a format to a copy of args, and the result
                // replaces stackTrace in the call.
                if (ObjectUtil.isEqual(entry.detail, "")) {
                    FileLog.logWrite(entry.pid, entry.tag, entry.message, entry.threadName, entry.depth, entry.count, entry.sequence, entry.bytesWritten, entry.stackTrace, false, false);
                } else {
                    Object[] args = entry.args;
                    FileLog.logWrite(entry.pid, entry.tag, entry.message, entry.threadName, entry.depth, entry.count, entry.sequence, entry.bytesWritten, MessageFormatter.format(entry.detail, Arrays.copyOf(args, args.length)), false, false);
                }
            }
            // Reached only on success. An UnsatisfiedLinkError from FileLog skips recycling and is
            // logged at info level under tag. Other exceptions pass up to run.
            entry.recycle();

        } catch (UnsatisfiedLinkError e) {
            String message = e.getMessage();
            if (message == null) message = defaultMessage;
            Log.i(tag, message);
        }
    }

    @Override
    public final void run() {
        String threadName = tag;
        Queue queue = this.queue;
        // Raises the thread above default priority; lower values mean higher priority on Android.
        Process.setThreadPriority(-2);
        // The outer loop restarts draining after any Exception, so one bad entry does not end the
        // thread.
        while (true) {
            try {
                while (true) {
                    if (queue.isEmpty()) {
                        // Sleep until a new entry is signalled
                        try {
                            ReentrantLock reentrantLock = LogDispatcher.lock;
                            // If the lock is busy, the thread skips waiting and loops back to the
                            // emptiness check, polling until the lock is free or an entry arrives.
                            // The check is repeated under the lock so an entry queued just before
                            // locking is not slept through.
                            if (reentrantLock.tryLock()) {
                                try {
                                    if (queue.isEmpty()) {
                                        LogDispatcher.notEmpty.await();
                                    }

                                } finally {
                                    reentrantLock.unlock();
                                }
                            }
                        } catch (Exception e) {
                            String message = e.getMessage();
                            if (message == null) message = "";
                            Log.w(threadName, message);
                        }
                    } else {
                        // poll can still return null, and such a result is skipped.
                        LogEntry entry = (LogEntry) queue.poll();
                        if (entry != null) {
                            dispatch(entry);
                        }
                    }
                }
            } catch (Exception e) {
                String message = e.getMessage();
                if (message == null) message = "";
                Log.w(threadName, message);
            }
        }
    }
}
