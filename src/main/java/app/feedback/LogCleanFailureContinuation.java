/*
 * Shows a toast telling the user that tidying the logs failed and to try again later. It checks
 * the shared ShareLogState first, so a collection the user has already cancelled ends with no
 * message. create copies the owner into a new instance, and invoke runs it straight away.
 */
package app.feedback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;

public final class LogCleanFailureContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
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
        Unit unit = Unit.INSTANCE;
        ctrl.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        ShareLogState owner = this.owner;
        // This is false once the cancel listener has run, which suppresses the toast after a user
        // cancel.
        if (owner.collecting) {
            owner.activity.showToast("整理日志失败，请稍候再试");
        }
        return Unit.INSTANCE;
    }
}
