/*
 * Continuation for BasePurchaseController.launchMembershipActivity. intent, owner and sourceKey
 * keep its values across suspensions. Resuming stores the result, sets the top bit of labelState
 * and calls launchMembershipActivity again with null and this object.
 */
package app.jallerio;

import android.content.Intent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResourceLoadContinuation extends ContinuationImpl {
    public Intent intent;
    public final BasePurchaseController outer;
    public BasePurchaseController owner;
    public String sourceKey;
    public Object result;
    public int labelState;

    public ResourceLoadContinuation(BasePurchaseController outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= 0x80000000;
        return this.outer.launchMembershipActivity(null, this);
    }
}
