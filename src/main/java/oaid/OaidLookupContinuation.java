/*
 * Suspension frame for OaidHelper.cacheOaid. invokeSuspend records the outcome in result, sets the
 * sign bit of state, and re-enters the static cacheOaid with the owner and this frame.
 */
package oaid;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OaidLookupContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public int state;
    public OaidHelper helper;
    public final OaidHelper owner;

    public OaidLookupContinuation(final OaidHelper owner,
            final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object outcome) {
        this.result = outcome;
        state |= 0x80000000;
        return OaidHelper.cacheOaid(owner, this);
    }
}
