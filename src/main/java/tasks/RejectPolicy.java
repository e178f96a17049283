package tasks;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

import core.OaidLogger;

/**
 * What a task pool does with a task it cannot take: LOG drops it with a warning, THROW raises
 * RejectedExecutionException so that debug builds notice.
 */
public enum RejectPolicy implements RejectedExecutionHandler {
    LOG,
    THROW;

    @Override
    public void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
        String message = "task " + task + " rejected from " + executor;
        if (this == THROW) {
            throw new RejectedExecutionException(message);
        }
        OaidLogger logger = CpuUtil.logger;
        if (logger != null) {
            logger.w("TaskExecutor", message);
        }
    }
}
