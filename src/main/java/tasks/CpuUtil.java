package tasks;

import core.OaidLogger;

/**
 * Processor count for sizing the task pools, and the logger the pools report through.
 */
public final class CpuUtil {
    /** Set by the Application; null until then, and nothing is logged while it is null. */
    public static volatile OaidLogger logger;

    private CpuUtil() {
    }

    public static int availableProcessors() {
        return Math.max(Runtime.getRuntime().availableProcessors(), 1);
    }
}
