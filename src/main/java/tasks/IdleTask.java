package tasks;

import android.os.Looper;
import android.os.MessageQueue;

import app.dispatch.DispatchTask;

/**
 * A runnable waiting for the main message queue to become idle. While it waits it is kept in
 * core.EventBus.pendingTasks; kind 21 of DispatchTask unregisters it, runs it and drops it from
 * that set.
 */
public final class IdleTask implements MessageQueue.IdleHandler {

    /** The main thread's queue, the one idle tasks are registered with. */
    public static final MessageQueue messageQueue = Looper.getMainLooper().getQueue();

    public final Runnable runnable;

    public IdleTask(Runnable runnable) {
        this.runnable = runnable;
    }

    /** Runs the task once the queue is idle; returning false also unregisters it. */
    @Override
    public boolean queueIdle() {
        new DispatchTask(21, this).run();
        return false;
    }
}
