package app.log;

import android.os.Looper;
import android.os.Process;
import android.util.Log;

import app.log2.LogDispatcher;
import app.pool.MessagePool;

import java.util.Map;

/**
 * Called by LogFileObserver when a file appears in a watched directory: writes the stacks of the
 * app's threads into the file log, main thread first, and has the log flushed so the record is
 * on disk even if the process dies right after.
 */
public final class LogReporter {
    private static final String TAG = "LogReporter";

    private LogReporter() {
    }

    /**
     * Writes the report at error level (5). Only the main thread's stack is written unless
     * allThreads is set. Nothing reaches the file while the dispatcher is disabled; the logcat
     * line is written either way.
     */
    public static void report(String logPath, boolean allThreads) {
        StringBuilder text = new StringBuilder("file created, log path: ").append(logPath);
        Thread main = Looper.getMainLooper().getThread();
        appendStack(text, main, main.getStackTrace());
        if (allThreads) {
            for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
                if (entry.getKey() != main) {
                    appendStack(text, entry.getKey(), entry.getValue());
                }
            }
        }
        String report = text.toString();
        Log.w(TAG, report);
        if (!LogDispatcher.enabled.get()) {
            return;
        }
        // Same entry layout as LogDispatcher's plain write: priority 7, level in pid, then pid,
        // tid and main pid in count, sequence and bytesWritten.
        LogEntry line = MessagePool.obtain();
        line.priority = 7;
        line.pid = 5;
        line.tag = TAG;
        line.message = "";
        line.threadName = "";
        line.stackTrace = report;
        line.depth = 0;
        line.count = LogDispatcher.pid;
        line.sequence = Process.myTid();
        line.bytesWritten = LogDispatcher.mainPid;
        LogDispatcher.postMessage(line);
        LogEntry flush = MessagePool.obtain();
        // Priority 2 makes LogWriteThread flush the file.
        flush.priority = 2;
        LogDispatcher.postMessage(flush);
    }

    private static void appendStack(StringBuilder text, Thread thread, StackTraceElement[] stack) {
        text.append('\n').append('"').append(thread.getName()).append("\" state=").append(thread.getState());
        for (StackTraceElement element : stack) {
            text.append("\n    at ").append(element);
        }
    }
}
