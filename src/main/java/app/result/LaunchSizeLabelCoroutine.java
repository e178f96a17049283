/*
 * Formats the result file's length as a size string, then launches SizeLabelCoroutine on the main
 * dispatcher in the activity's lifecycle scope to show it. The file is read where this coroutine
 * runs, while only the view update moves to the main dispatcher. This coroutine does not wait for
 * the label job and always returns Unit.
 */
package app.result;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.lambdas.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.util2.ResultKt;
import com.synonex.videoinspector.gif.MakeFile;
import com.synonex.videoinspector.video.result.VideoResultActivity;

public final class LaunchSizeLabelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MakeFile file;
    public Object value;
    public final VideoResultActivity activity;

    public LaunchSizeLabelCoroutine(MakeFile desc, VideoResultActivity activity, Continuation continuation) {
        super(2, continuation);
        this.file = desc;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchSizeLabelCoroutine launchSizeLabelCoroutine = new LaunchSizeLabelCoroutine(this.file, this.activity, continuation);
        launchSizeLabelCoroutine.value = obj;
        return launchSizeLabelCoroutine;
    }

    @Override
    public final Object invoke(Object inst, Object obj) {
        LaunchSizeLabelCoroutine coroutine = (LaunchSizeLabelCoroutine) create((CoroutineScope) inst, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object fail) {
        ResultKt.throwOnFailure(fail);
        CoroutineScope scope = (CoroutineScope) this.value;
        // File.length returns 0 for a missing file, so the label then shows a zero size instead of
        // failing.
        String sizeText = ResultKt.formatSize(2, this.file.file.length());
        VideoResultActivity activity = this.activity;
        // The label job is launched and not awaited, so it may still be pending when this body
        // returns.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity),
                        MainDispatcherLoader.dispatcher,
                        new SizeLabelCoroutine(null, activity, sizeText),
                        2);
        return Unit.INSTANCE;
    }
}
