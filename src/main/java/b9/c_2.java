/*
 * Continuation base that stores a coroutine context and caches the continuation that context's
 * ContinuationInterceptor wraps it in. intercepted() asks the interceptor only while the cache is
 * null, and falls back to this when there is no interceptor or it returns null. releaseIntercepted
 * hands a distinct cached wrapper back to the interceptor, then puts b.a in the cache.
 */
package b9;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;

public abstract class c_2 extends a_2 {
    public c_2(Continuation completion) {
        // With a null completion, the stored context is null too.
        this(completion, completion != null ? completion.getContext() : null);
    }

    public c_2(Continuation continuation, CoroutineContext coroutinecontext) {
        super(continuation);
        _context = coroutinecontext;
    }

    @Override
    public CoroutineContext getContext() {
        return _context;
    }

    public final Continuation intercepted() {
        Continuation res = this.intercepted;
        if (res == null) {
            ContinuationInterceptor interceptor = (ContinuationInterceptor) getContext().get(ContinuationInterceptor.Key);
            res = interceptor != null ? interceptor.interceptContinuation(this) : null;
            if (res == null)
                res = this;
            this.intercepted = res;
        }
        return res;
    }

    @Override
    public void releaseIntercepted() {
        Continuation intercepted = this.intercepted;
        // When the cache is null or this, nothing was wrapped, so no release call is made.
        if (intercepted != null && intercepted != this)
            ((ContinuationInterceptor) getContext().get(ContinuationInterceptor.Key)).releaseInterceptedContinuation(intercepted);
        // The cache is never null after this, so a later intercepted() returns b.a without asking
        // the interceptor.
        this.intercepted = b.a;
    }

    private transient Continuation intercepted;
    private final CoroutineContext _context;
}
