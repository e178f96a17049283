/*
 * Single shared ThreadFactory; every thread it makes runs the given task under the name "logkit".
 */
package app.log;

import java.util.concurrent.ThreadFactory;

public final class LogThreadFactory implements ThreadFactory {
    public static final LogThreadFactory INSTANCE = new LogThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "logkit");
    }
}
