/*
 * Runs without suspending and writes durationMs, frameCount and playbackSpeed onto the activity.
 * GifSpeedOptionsBuilder reads those fields, so it is launched only after they are set. It runs on
 * the main dispatcher within the activity's lifecycle scope.
 */
package app.norlavo.convert;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.util2.AppUtils;

import com.synonex.videoinspector.gif.GifPresentView;
import com.synonex.videoinspector.norlavo.GifToVideoActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.lambdas.CoroutineLauncher;
import app.util2.ResultKt;

/// Reads the GIF's duration and frame count, derives its frame rate and then sets up the speed options.
public final class GifFrameRateLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the scope passed to create; invokeSuspend does not read it.
     */
    public Object L$0;
    public final GifToVideoActivity activity;
    public final GifPresentView presentView;

    public GifFrameRateLoader(Continuation continuation, GifToVideoActivity activity, GifPresentView presentView) {
        super(2, continuation);
        this.activity = activity;
        this.presentView = presentView;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        GifFrameRateLoader invokeSuspend = new GifFrameRateLoader(completion, activity, presentView);
        invokeSuspend.L$0 = value;
        return invokeSuspend;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        GifFrameRateLoader loader = (GifFrameRateLoader) create((CoroutineScope) arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        final long durationMs = this.presentView.getFirstLoopDuration();
        this.activity.durationMs = durationMs;
        final int frameCount = this.presentView.getFrameCount();
        this.activity.frameCount = frameCount;
        long duration = this.activity.durationMs;
        // With a zero or negative duration, or no frames, playbackSpeed keeps the value the
        // activity already had.
        if (duration > 0L && frameCount > 0) {
            // Frames per second from the average frame duration, rounded and kept within 1..100.
            int i = (int) ((1000.0f / (((float) duration) / ((float) frameCount))) + 0.5f);
            this.activity.playbackSpeed = i;
            if (i > 100) {
                this.activity.playbackSpeed = 100;
            } else if (i < 1) {
                this.activity.playbackSpeed = 1;
            }
        }
        AppUtils.logInfo("GifToVideoPage", "load duration:" + duration + " frameCount:" + frameCount + " frameRate:" + this.activity.playbackSpeed);
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.activity);
        GifSpeedOptionsBuilder action = new GifSpeedOptionsBuilder(null, activity);
        // The lifecycle scope cancels the launched work if the activity is destroyed before it
        // runs.
        CoroutineLauncher.launch(lifecycleScope, MainDispatcherLoader.dispatcher, action, 2);
        return Unit.INSTANCE;
    }

}
