package crash;

import java.util.concurrent.ThreadFactory;

import threading.PriorityThread;

/**
 * Thread factory for pools whose task throwables go to a {@link ThrowableHandler} instead of
 * killing the thread: each thread is a PriorityThread of the given kind (1 runs at priority 10,
 * any kind past 1 at background priority), and it hands an escaped throwable to {@link #handler}.
 */
public final class ThreadUncaughtExceptionHandler implements ThreadFactory {
    /** Receives escaped throwables; null drops them. */
    public final ThrowableHandler handler;
    public final String name;
    public final int kind;

    public ThreadUncaughtExceptionHandler(String name, int kind, ThrowableHandler handler) {
        this.name = name;
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new PriorityThread(this, runnable, name, kind);
    }
}
