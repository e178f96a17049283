/*
 * A coroutine block that shows the network-not-available toast through the captured activity.
 * create makes a new instance for each start that holds the scope in value, and invoke runs it at
 * once and returns Unit. Since showing a toast is UI work, the block must be started on the main
 * thread.
 */
package app.work;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.base.BaseActivityKt;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;

public final class ShowMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final BaseActivityKt activity;

    /**
     * Arity 2 matches Function2: the scope and the continuation.
     */
    public ShowMessageCoroutine(Continuation continuation, BaseActivityKt baseActivityKt) {
        super(2, continuation);
        this.activity = baseActivityKt;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ShowMessageCoroutine showMessageCoroutine = new ShowMessageCoroutine(continuation, activity);
        showMessageCoroutine.value = value;
        return showMessageCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowMessageCoroutine showMessageCoroutine = (ShowMessageCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its result is dropped and Unit is returned.
        showMessageCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure handed in as the resume result is rethrown, so no toast is shown in that case.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.value;
        activity.showToast(R.string.network_not_avaliable);
        return Unit.INSTANCE;
    }
}
