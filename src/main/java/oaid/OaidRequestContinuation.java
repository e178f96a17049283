package oaid;

import app.continuation.Continuation;
import app.coroutine.SuspendableContinuation;
import app.prefs.AppSettings;
import app.semaphore.Mutex;

public final class OaidRequestContinuation extends SuspendableContinuation {
    public Object holder;
    public Object result;
    public int state;
    public AppSettings store;
    public Mutex session;
    public final OaidHelper owner;

    public OaidRequestContinuation(final OaidHelper owner,
            final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object outcome) {
        result = outcome;
        // Keeps the outcome and sets the sign bit of state, then re-enters getOaid with this same
        // object so its fields stay available there.
        state |= 0x80000000;
        return owner.getOaid(this);
    }
}
