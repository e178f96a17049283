/*
 * Continuation for BasePurchaseController.verifyMembership. cache, owner and source keep that
 * function's values between suspensions. Resuming stores the result, sets the top bit of
 * labelState and re-enters verifyMembership with null and this object.
 */
package app.jallerio;

import account.DeviceInfo;
import account.LoginInfo;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreviewLoadContinuation extends ContinuationImpl {
    public DeviceInfo cache;
    public final BasePurchaseController outer;
    public BasePurchaseController owner;
    public LoginInfo source;
    public Object result;
    public int labelState;

    public PreviewLoadContinuation(BasePurchaseController outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= 0x80000000;
        return this.outer.verifyMembership(null, this);
    }
}
