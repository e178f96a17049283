package lib.os.thread.main.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main looper, for code that posts work to the UI thread without a view or
 * activity of its own to post through.
 */
public final class MainHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }

    /**
     * Runs the task on the main thread after delayMillis. Returns false when the looper is
     * quitting and the task was not queued.
     */
    public static boolean postDelayed(Runnable task, long delayMillis) {
        return HANDLER.postDelayed(task, delayMillis);
    }
}
