/*
 * A coroutine block that sets the play/pause toggle of a work detail activity to the checked state
 * captured at construction. create makes a new instance for each start, carrying the activity, the
 * flag and the scope in value. invoke runs the body at once and returns Unit. Because the body
 * touches a view, it must run on the main thread.
 */
package app.work;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;
import com.synonex.videoinspector.work.WorkDetailActivity;

public final class SetCheckedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final WorkDetailActivity activity;
    /**
     * The state the toggle is set to on every run of this block.
     */
    public final boolean checked;

    /**
     * Arity 2 matches Function2: the scope and the continuation.
     */
    public SetCheckedCoroutine(Continuation continuation, WorkDetailActivity workDetailActivity, boolean checked) {
        super(2, continuation);
        this.activity = workDetailActivity;
        this.checked = checked;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SetCheckedCoroutine setCheckedCoroutine = new SetCheckedCoroutine(continuation, activity, checked);
        setCheckedCoroutine.value = value;
        return setCheckedCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SetCheckedCoroutine setCheckedCoroutine = (SetCheckedCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its result is dropped and Unit is returned.
        setCheckedCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure handed in as the resume result is rethrown before the view is changed.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.value;
        activity.getBinding$app_commMrktArmeabi_v7aWithadRelease().playPause.setChecked(checked);
        return Unit.INSTANCE;
    }
}
