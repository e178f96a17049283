/*
 * Continuation for BasePurchaseController.checkAndShowPurchase. key and owner keep its values
 * across suspensions. Resuming stores the result, sets the top bit of labelState and calls
 * checkAndShowPurchase again with false and this object.
 */
package app.jallerio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreviewToggleContinuation extends ContinuationImpl {
    public String key;
    public final BasePurchaseController outer;
    public BasePurchaseController owner;
    public Object result;
    public int labelState;

    public PreviewToggleContinuation(BasePurchaseController outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= 0x80000000;
        return BasePurchaseController.checkAndShowPurchase(this.outer, false, this);
    }
}
