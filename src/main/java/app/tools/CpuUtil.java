package app.tools;

/**
 * CPU facts used to size the thumbnail thread pools.
 */
public final class CpuUtil {

    private CpuUtil() {
    }

    /** The number of processor cores the VM may use, at least 1. */
    public static int coreCount() {
        return Math.max(1, Runtime.getRuntime().availableProcessors());
    }
}
