/*
 * Coroutine body that passes the preview view from the activity's binding to a helper and then
 * completes with Unit.
 */
package app.quateto.pick;

import com.synonex.videoinspector.quateto.QuateToActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.util2.ResultKt;

public final class PreviewRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final QuateToActivity activity;
    /**
     * Holds the value passed to create, which invoke supplies as the coroutine scope.
     */
    public Object value;

    public PreviewRefreshJob(Continuation continuation, QuateToActivity activity) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each create returns a new instance bound to the given continuation, so a run never
        // shares state with an earlier one.
        PreviewRefreshJob np = new PreviewRefreshJob(continuation, this.activity);
        np.value = value;
        return np;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // invoke builds a fresh instance and runs its body immediately with Unit as the result.
        return ((PreviewRefreshJob) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope $this$launch = (CoroutineScope) this.value;
        com.bumptech.glide.d_2.A(this.activity.getBinding().previewView);
        return Unit.INSTANCE;
    }
}
