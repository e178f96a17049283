package app.home;

import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;

/**
 * The coroutine the home screen launches for a video picked from the system picker: it runs
 * VideoTrimLauncher (loading dialog, uri resolved on IO, then the trimmer) in the launching scope.
 */
public final class VideoImportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScreenRecordController controller;
    /** Uptime when the result arrived; the trimmer opens no sooner than 300 ms after it. */
    public final long startTime;
    public final Uri uri;
    private Object scope;
    private int label;

    public VideoImportCoroutine(ScreenRecordController controller, long startTime, Uri uri, Continuation completion) {
        super(2, completion);
        this.controller = controller;
        this.startTime = startTime;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        VideoImportCoroutine coroutine = new VideoImportCoroutine(this.controller, this.startTime, this.uri, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((VideoImportCoroutine) this.create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                this.label = 1;
                VideoTrimLauncher launcher = new VideoTrimLauncher(this.controller, this.startTime, this.uri);
                if (launcher.start((CoroutineScope) this.scope, this) == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
