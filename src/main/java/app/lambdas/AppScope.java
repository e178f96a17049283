package app.lambdas;

import kotlin.coroutines.CoroutineContext;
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

    /** The dispatcher with the failure handler of the given kind (StringFormat.contextOf). */
    public static CoroutineContext contextOf(int kind, CoroutineDispatcher dispatcher) {
        return dispatcher.plus(new app.fentador.ErrorLogHandler(kind));
    }
}
