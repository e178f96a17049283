package core;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Posts work to the main thread, or with thread 2 to one background worker, now or after a
 * delay. Runnables waiting for an idle main queue are kept in {@link #pendingTasks}.
 */
public final class EventBus {
    /** The thread value of {@link #schedule} and {@link #postDelayed(Runnable, long, int)} for the worker. */
    private static final int BACKGROUND = 2;

    /** Runnables queued to run when the main queue is idle; lock the set itself to touch it. */
    public static final Set<Runnable> pendingTasks = new LinkedHashSet<>();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** One daemon worker, so background jobs run one after another and never hold the process. */
    private static final ScheduledExecutorService WORKER = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "EventBus-worker");
        thread.setDaemon(true);
        return thread;
    });

    private EventBus() {
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    /** Runs the task after delayMillis on the worker for thread 2, else on the main thread. */
    public static void postDelayed(Runnable task, long delayMillis, int thread) {
        schedule(task, delayMillis, thread);
    }

    /** Same as postDelayed(task, delayMillis, thread). */
    public static void schedule(Runnable task, long delayMillis, int thread) {
        if (thread == BACKGROUND) {
            WORKER.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
        } else {
            MAIN.postDelayed(task, delayMillis);
        }
    }
}
