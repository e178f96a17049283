package executor;

import java.util.concurrent.ThreadFactory;

import threading.PriorityThread;

/**
 * Thread factory behind the named image-loading pools (threading.NamedThreadFactory): each thread
 * is a PriorityThread of kind 0, which runs its task at priority 9, just above the background
 * level, so decoding does not compete with the UI thread.
 */
public final class BackgroundThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable runnable) {
        return new PriorityThread(this, runnable);
    }
}
