package app.lambdas;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.GlobalScope;

/**
 * The application-wide scope (GlobalScope) and the bounded context that its reports run on.
 */
public final class AppScope {
    public static final GlobalScope INSTANCE = GlobalScope.INSTANCE;
    public static final GlobalScope instance = INSTANCE;
    public static final GlobalScope scope = INSTANCE;

    private AppScope() {
    }

    /** The dispatcher's view that runs at most parallelism blocks at once. */
    public static CoroutineDispatcher contextOf(int parallelism, CoroutineDispatcher dispatcher) {
        return dispatcher.limitedParallelism(parallelism);
    }
}
