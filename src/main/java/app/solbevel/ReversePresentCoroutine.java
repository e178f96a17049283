/*
 * Coroutine body that shows a parsed GifDescriptor in a SolbeVelActivity's reverse presenter. It
 * reads the gifPresenter view and sealDragSeekBar from the activity binding. It then passes the
 * descriptor, the activity lifecycle, the seek bar, an ActionRunnable built from view, activity,
 * file and callback, and the callback's activity to GifPresentView.presentDescriptor. create
 * copies the captured values into a new instance and records the scope argument; invoke builds one
 * and runs it with Unit.
 */
package app.solbevel;

import app.browser.ActionRunnable;

import com.synonex.videoinspector.gif.GifPresentView;
import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.reverse.GifPresentViewForReverse;
import com.synonex.videoinspector.reverse.SolbeVelActivity;

import app.pelsalor.ActivityPickCallback;

import gif.parse.GifDescriptor;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;

public final class ReversePresentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set from the first argument of create; invokeSuspend never reads it.
     */
    public Object scope;

    public ReversePresentCoroutine(Continuation continuation, SolbeVelActivity gridcpy, GifDescriptor result, ActivityPickCallback container, PickFile file) {
        super(2, continuation);
        this.activity = gridcpy;
        this.pickResult = result;
        this.container = container;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReversePresentCoroutine coroutine = new ReversePresentCoroutine(continuation, this.activity, this.pickResult, this.container, this.file);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReversePresentCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any view is touched.
        ResultKt.throwOnFailure(result);
        SolbeVelActivity gifreverseactivitycpy = this.activity;
        GifPresentViewForReverse presentview = gifreverseactivitycpy.getBinding().gifPresenter;
        ActivityPickCallback callback = this.container;
        // The callback's activity is cast to SolbeVelActivity. A callback owned by any other
        // activity type throws ClassCastException here.
        GifPresentView.presentDescriptor(presentview, this.pickResult, gifreverseactivitycpy.getLifecycle(), this.activity.getBinding().sealDragSeekBar, new ActionRunnable(presentview, this.activity, this.file, callback, 2), (SolbeVelActivity) callback.activity);
        // Nothing here suspends, so the body completes with Unit as soon as presentDescriptor
        // returns.
        return Unit.INSTANCE;
    }

    public final SolbeVelActivity activity;
    public final GifDescriptor pickResult;
    public final ActivityPickCallback container;
    public final PickFile file;
}
