package threading;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread helpers. mainThread is looked up by the first caller that needs it and kept.
 */
public final class AppThreadUtils {
    public static Thread mainThread;
    private static Handler mainHandler;

    private AppThreadUtils() {
    }

    /** Runs task now when called on the main thread, otherwise posts it there. */
    public static void runOnUiThread(Runnable task) {
        if (mainThread == null) {
            mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() == mainThread) {
            task.run();
            return;
        }
        synchronized (AppThreadUtils.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(task);
    }
}
