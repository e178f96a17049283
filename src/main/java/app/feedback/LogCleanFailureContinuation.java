package app.feedback;

import app.base.Unit;
import app.continuation.Continuation;
import app.coroutine.SuspendLambda;
import app.functions.Function2;
import app.lambdas.CoroutineScope;
import app.util2.ResultKt;

/**
 * Shows the log-cleaning failure toast, but only while a collection is still active.
 */
public final class LogCleanFailureContinuation extends SuspendLambda implements Function2 {
    public Object scope;
    public final ShareLogState owner;

    public LogCleanFailureContinuation(ShareLogState owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        LogCleanFailureContinuation ctrl = new LogCleanFailureContinuation(owner, continuation);
        ctrl.scope = scope;
        return ctrl;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LogCleanFailureContinuation ctrl = (LogCleanFailureContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.instance;
        ctrl.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        ShareLogState owner = this.owner;
        // Once the dialog is cancelled, collecting is false and the failure stays silent.
        if (owner.collecting) {
            owner.activity.showToast("整理日志失败，请稍候再试");
        }
        return Unit.instance;
    }
}
