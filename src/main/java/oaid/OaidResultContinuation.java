/*
 * Suspension frame for OaidHelper.initSdkDelayed. invokeSuspend saves the outcome in result, sets
 * the sign bit of state, and re-enters initSdkDelayed with this frame.
 */
package oaid;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OaidResultContinuation extends ContinuationImpl {
    public int state;
    public Object res;
    public Object result;
    public final OaidHelper owner;

    public OaidResultContinuation(final OaidHelper owner,
            final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object outcome) {
        this.result = outcome;
        state |= 0x80000000;
        return owner.initSdkDelayed(this);
    }
}
