/*
 * Shows one fixed string-resource toast on a QuateToActivity when run as a coroutine; create
 * builds a fresh instance carrying the same activity and the scope.
 */
package app.quateto.preview;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;

import com.synonex.videoinspector.quateto.QuateToActivity;

public final class ShowToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QuateToActivity activity;
    public Object scope;

    public ShowToastCoroutine(Continuation continuation, QuateToActivity quateToActivity) {
        super(2, continuation);
        this.activity = quateToActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ShowToastCoroutine showToastCoroutine = new ShowToastCoroutine(completion, this.activity);
        showToastCoroutine.scope = obj;
        return showToastCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown before the activity is touched, so no toast is shown then.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        this.activity.showToast(2131820644);
        return Unit.INSTANCE;
    }
}
