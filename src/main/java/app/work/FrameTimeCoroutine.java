/*
 * A coroutine block, written as a SuspendLambda subclass, that reads the first loop duration from
 * a GIF view and writes it into the work detail activity's startTime field. create builds a new
 * instance for each start, sharing the captured activity and view and storing the scope in value.
 * invoke runs that instance's body at once and returns Unit. The body never suspends, so the work
 * is finished by the time invoke returns.
 */
package app.work;

import com.synonex.videoinspector.gif.GifPresentView;
import com.synonex.videoinspector.work.WorkDetailActivity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;

public final class FrameTimeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final WorkDetailActivity activity;
    public final GifPresentView view;

    public FrameTimeCoroutine(Continuation continuation, WorkDetailActivity workDetailActivity, GifPresentView gifPresentView) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, continuation);
        this.activity = workDetailActivity;
        this.view = gifPresentView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FrameTimeCoroutine frameTimeCoroutine = new FrameTimeCoroutine(continuation, activity, view);
        frameTimeCoroutine.value = value;
        return frameTimeCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        FrameTimeCoroutine frameTimeCoroutine = (FrameTimeCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body returns Unit without suspending, so its result is dropped and Unit is returned
        // directly.
        frameTimeCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure handed in as the resume result is rethrown before the view is read.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.value;
        long duration = view.getFirstLoopDuration();
        activity.startTime = duration;
        return Unit.INSTANCE;
    }
}
