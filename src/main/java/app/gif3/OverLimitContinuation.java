/*
 * Lets FreeTrialGate.isOverLimit resume after it suspends. invokeSuspend stores the delivered
 * result, sets the sign bit of label to flag a resumption, and re-enters isOverLimit with this
 * continuation. savedInt gives it room to keep an int between its steps.
 */
package app.gif3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OverLimitContinuation extends ContinuationImpl {
    public int savedInt;
    public Object result;
    public int label;
    public final FreeTrialGate owner;

    public OverLimitContinuation(FreeTrialGate freeTrialGate, Continuation continuation) {
        super(continuation);
        this.owner = freeTrialGate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.isOverLimit(this);
    }
}
