package app.util2;

import java.util.List;

import core.EventBus;
import kotlin.collections.CollectionsKt;

/**
 * Main-thread scheduling for short UI follow-ups, and the shared empty list.
 */
public final class TaskExecutor {
    /** The empty, unmodifiable list handed out where a lookup finds nothing. */
    public static final List EMPTY = CollectionsKt.emptyList();

    private TaskExecutor() {
    }

    /** Runs the task on the main thread after delayMillis. */
    public static void runDelayed(Runnable task, long delayMillis) {
        EventBus.postDelayed(task, delayMillis);
    }
}
