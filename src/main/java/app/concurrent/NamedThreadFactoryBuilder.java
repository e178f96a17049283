package app.concurrent;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Builds a thread factory whose threads are named from a format with one %d, the thread's number,
 * e.g. "FramePlayView-thread-%d" gives "FramePlayView-thread-1", "-2", ... The constructor
 * argument is the number the first thread gets. Without a format the platform names are kept.
 */
public final class NamedThreadFactoryBuilder {
    private final long firstNumber;
    private String nameFormat;

    public NamedThreadFactoryBuilder(int firstNumber) {
        this.firstNumber = firstNumber;
    }

    public NamedThreadFactoryBuilder setNameFormat(String nameFormat) {
        // Fails here rather than in the first thread when the format is unusable.
        String.format(Locale.ROOT, nameFormat, 0);
        this.nameFormat = nameFormat;
        return this;
    }

    public ThreadFactory build() {
        final String format = this.nameFormat;
        final ThreadFactory delegate = Executors.defaultThreadFactory();
        final AtomicLong count = new AtomicLong(this.firstNumber);
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = delegate.newThread(runnable);
                if (format != null) {
                    thread.setName(String.format(Locale.ROOT, format, count.getAndIncrement()));
                }
                return thread;
            }
        };
    }
}
