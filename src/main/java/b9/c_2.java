package b9;

import z8.j_2;

public abstract class c_2 extends a_2 {
    public c_2(z8.e_2 completion) {
        // A null completion leaves the context null.
        this(completion, completion != null ? completion.getContext() : null);
    }

    public c_2(z8.e_2 continuation, j_2 coroutinecontext) {
        super(continuation);
        _context = coroutinecontext;
    }

    @Override
    public j_2 getContext() {
        return _context;
    }

    /**
     * The result is cached on the first call. With no interceptor in the context, this itself is
     * used.
     */
    public final z8.e_2 intercepted() {
        z8.e_2 res = this.intercepted;
        if (res == null) {
            z8.g_2 interceptor = (z8.g_2) getContext().get(z8.f_2.a);
            res = interceptor != null ? interceptor.interceptContinuation(this) : null;
            if (res == null)
                res = this;
            this.intercepted = res;
        }
        return res;
    }

    @Override
    public void releaseIntercepted() {
        z8.e_2 intercepted = this.intercepted;
        if (intercepted != null && intercepted != this)
            ((z8.g_2) getContext().get(z8.f_2.a)).releaseInterceptedContinuation(intercepted);
        // After release the field holds b.a rather than null, so intercepted() will not compute it
        // again.
        this.intercepted = b.a;
    }

    private transient z8.e_2 intercepted;
    private final j_2 _context;
}
