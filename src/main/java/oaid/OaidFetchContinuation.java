/*
 * Suspension frame for OaidHelper.generateDeviceId. On resume, invokeSuspend stores the outcome in
 * result, sets the sign bit of state, and calls generateDeviceId again with this same object.
 */
package oaid;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OaidFetchContinuation extends ContinuationImpl {

    public Object data;
    public String name;
    public String value;
    public String key;
    public int count;
    public Object result;
    public int state;
    public final OaidHelper owner;

    public OaidFetchContinuation(final OaidHelper owner,
            final Continuation continuation) {
        // The passed continuation is the one resumed once generateDeviceId finishes.
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object outcome) {
        result = outcome;
        state |= 0x80000000;
        return owner.generateDeviceId(this);
    }
}
