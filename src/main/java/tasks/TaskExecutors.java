package tasks;

/**
 * The app's two task pools, an IO pool and a CPU pool, made by the Application at start. coreSize
 * and maxSize are the sizes a pool is created with before the Application resizes it.
 */
public final class TaskExecutors {
    public static int coreSize = CpuUtil.availableProcessors();
    public static int maxSize = CpuUtil.availableProcessors() * 2;

    public static TaskThreadPool cpuPool;
    public static TaskThreadPool ioPool;

    private TaskExecutors() {
    }
}
