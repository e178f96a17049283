package worker;

/**
 * Work that is collected elsewhere and processed on a background thread: DispatchTask kind 10
 * runs {@link #processPending} at the default thread priority while holding this object's
 * monitor, so it never overlaps other code that locks the same worker.
 */
public abstract class BackgroundWorker {

    /** Processes whatever work has been collected so far. */
    public abstract void processPending();
}
