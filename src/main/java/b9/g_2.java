/*
 * Continuation base for restricted suspension. getContext always returns EmptyCoroutineContext.
 * The constructor accepts a null completion, but throws IllegalArgumentException when a completion
 * carries any other context.
 */
package b9;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;

public abstract class g_2 extends a_2 {
    public g_2(Continuation completion) {
        super(completion);
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE)
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
