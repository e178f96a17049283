/*
 * Suspension frame for OaidHelper.getOaid. invokeSuspend records the outcome, sets the sign bit of
 * state, and calls getOaid again with this object, which also carries an AppSettings and a Mutex
 * in public fields.
 */
package oaid;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.prefs.AppSettings;
import kotlinx.coroutines.sync.Mutex;

public final class OaidRequestContinuation extends ContinuationImpl {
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
        state |= 0x80000000;
        return owner.getOaid(this);
    }
}
