/*
 * Coroutine body that shows the activity's frame size as a label, reading width and height from
 * its counters when it runs.
 */
package app.quateto.pick;

import com.synonex.videoinspector.quateto.QuateToActivity;

import app.common.StringFormat;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.util2.ResultKt;

public final class SizeLabelUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final QuateToActivity activity;
    /**
     * Holds the value passed to create; invoke supplies the coroutine scope here.
     */
    public Object value;

    public SizeLabelUpdater(Continuation continuation, QuateToActivity wnd) {
        super(2, continuation);
        this.activity = wnd;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance per create keeps each launch's scope separate.
        SizeLabelUpdater np = new SizeLabelUpdater(continuation, this.activity);
        np.value = value;
        return np;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SizeLabelUpdater) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope $this$launch = (CoroutineScope) this.value;
        QuateToActivity activity = this.activity;
        // Produces text such as (720x1280) for width 720 and height 1280, using the counters as
        // they stand when the coroutine runs.
        String str = StringFormat.concat("(", activity.counters.getFrameWidth(), "x", activity.counters.getFrameHeight(), ")");
        // setText touches a view, so this coroutine has to run on the main thread.
        activity.getBinding().sizeText.setText(str);
        return Unit.INSTANCE;
    }
}
