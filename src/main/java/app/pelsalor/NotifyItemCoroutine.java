/*
 * Coroutine body that tells the dialog's adapter the item at position has changed, so that row is
 * rebound. create copies the dialog and position into a fresh instance bound to the given
 * continuation and stores the scope. invoke builds such an instance and runs invokeSuspend at once
 * with Unit.
 */
package app.pelsalor;

import com.synonex.videoinspector.pelsalor.FrameTweakPopupDialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.util2.ResultKt;

public final class NotifyItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final FrameTweakPopupDialog dialog;
    public final int position;

    public NotifyItemCoroutine(Continuation continuation, FrameTweakPopupDialog dialog, int position) {
        super(2, continuation);
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        NotifyItemCoroutine notifyItemRunner = new NotifyItemCoroutine(continuation, dialog, position);
        notifyItemRunner.scope = value;
        return notifyItemRunner;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke returns Unit itself rather than invokeSuspend's value; the body also ends with
        // Unit and has no suspension point.
        NotifyItemCoroutine notifyItemRunner = (NotifyItemCoroutine) create(((CoroutineScope) (p1)), ((Continuation) (p2)));
        Unit unit = Unit.INSTANCE;
        notifyItemRunner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure carried in result is rethrown before the adapter is touched.
        ResultKt.throwOnFailure(result);
        CoroutineScope receiver = (CoroutineScope) scope;
        dialog.adapter.notifyItemChanged(position);
        return Unit.INSTANCE;
    }
}
