/*
 * Lets FreeTrialGate.checkAndShowDialog resume after it suspends. invokeSuspend stores the
 * delivered result, sets the sign bit of label to flag a resumption, and calls checkAndShowDialog
 * again with the owner, null and this continuation. savedGate and savedText give it room to keep
 * values between its steps.
 */
package app.gif3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ShowDialogContinuation extends ContinuationImpl {
    public FreeTrialGate savedGate;
    public String savedText;
    public Object result;
    public int label;
    public final FreeTrialGate owner;

    public ShowDialogContinuation(FreeTrialGate freeTrialGate, Continuation continuation) {
        super(continuation);
        this.owner = freeTrialGate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FreeTrialGate.checkAndShowDialog(this.owner, null, this);
    }
}
