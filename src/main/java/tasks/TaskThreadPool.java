package tasks;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread pool of the app's background tasks. Threads are named namePrefix plus a counter; idle
 * threads above the core size end after 10 s.
 */
public final class TaskThreadPool extends ThreadPoolExecutor {

    public TaskThreadPool(int coreSize, int maxSize, RejectPolicy policy, String namePrefix) {
        super(coreSize, Math.max(coreSize, maxSize), 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory(namePrefix), policy);
    }

    private static final class NamedThreadFactory implements ThreadFactory {
        private final String prefix;
        private final AtomicInteger count = new AtomicInteger();

        NamedThreadFactory(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, prefix + count.incrementAndGet());
        }
    }
}
