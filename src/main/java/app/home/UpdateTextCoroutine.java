/*
 * Main-dispatcher step of the cache-size task in DispatchRunnable type 0: copies the formatted
 * size from the shared HomeTextHelper into the side menu's cache size label. create builds a fresh
 * instance bound to the scope, and invoke runs the body straight through, since it never suspends.
 */
package app.home;

import com.synonex.videoinspector.activity.MainActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import app.home.HomeTextHelper;

public final class UpdateTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HomeTextHelper state;
    public final MainActivity activity;
    /**
     * Set by create; the body casts it to a scope but does not otherwise use it.
     */
    public Object coroutineScope;

    public UpdateTextCoroutine(Continuation continuation, MainActivity activity,
                               HomeTextHelper state) {
        super(2, continuation);
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final Continuation create(Object coroutineScope, Continuation continuation) {
        // Each launch gets a fresh instance carrying the same activity and helper.
        UpdateTextCoroutine coroutine = new UpdateTextCoroutine(continuation,
                this.activity, this.state);
        coroutine.coroutineScope = coroutineScope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Calls invokeSuspend directly with Unit; there is no suspension point, so the body
        // finishes before invoke returns.
        UpdateTextCoroutine coroutine = (UpdateTextCoroutine) this.create((CoroutineScope) obj,
                (Continuation) obj2);

        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result before the label is touched.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.coroutineScope;
        // Reads text when it runs, so it shows the value set before the launch.
        this.activity.getSideMenuBinding().cacheSizeText.setText(state.text);

        return Unit.INSTANCE;
    }
}
