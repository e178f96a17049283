/*
 * Shows a toast from a string resource and hides the activity's loading indicator. Both happen
 * only while the FeedbackController is active and c_2.y accepts this coroutine's scope.
 * ProcessImagesContinuation launches this step on the main dispatcher from its error path. create
 * copies the owner into a new instance with the scope stored, and invoke runs it immediately.
 */
package app.feedback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;

public final class ShowSuccessToastContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final FeedbackController owner;

    public ShowSuccessToastContinuation(Continuation continuation, FeedbackController owner) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        ShowSuccessToastContinuation ctrl = new ShowSuccessToastContinuation(continuation, owner);
        ctrl.scope = scope;
        return ctrl;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowSuccessToastContinuation ctrl = (ShowSuccessToastContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        ctrl.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        FeedbackController owner = this.owner;
        if (owner.active && com.bumptech.glide.c_2.y(scope)) {
            owner.activity.showToast(2131820851);
            // Both calls sit under the same check, so the loading indicator stays visible when the
            // controller is inactive.
            owner.activity.hideLoading();
        }
        return Unit.INSTANCE;
    }
}
