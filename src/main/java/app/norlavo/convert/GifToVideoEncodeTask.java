package app.norlavo.convert;

import com.synonex.videoinspector.norlavo.GifProcessingPopupDialog;
import com.synonex.videoinspector.norlavo.GifToVideoActivity;

import app.notify.ProducingNotifier;
import app.util2.ResultKt;
import gif.parse.GifDescriptor;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of the GIF-to-video encode that NorlaVoPage.onPurchaseDone launches: builds one
 * GifToVideoConvertJob from the captured values (same order as its constructor) and runs it in the
 * launching scope. The last constructor argument is the completion, null when handed to launch.
 */
public final class GifToVideoEncodeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private Object L$0;
    private int label;

    public final NorlaVoPage page;
    public final GifToVideoActivity activity;
    public final Ref.IntRef sizeRef;
    public final Function0<Unit> onProgress;
    public final GifDescriptor videoSource;
    public final Ref.IntRef progressRef;
    public final long startTime;
    public final GifProcessingPopupDialog progressDialog;
    public final ProducingNotifier notifier;

    public GifToVideoEncodeTask(NorlaVoPage page, GifToVideoActivity activity, Ref.IntRef sizeRef,
                                Function0<Unit> onProgress, GifDescriptor videoSource, Ref.IntRef progressRef,
                                long startTime, GifProcessingPopupDialog progressDialog,
                                ProducingNotifier notifier, Continuation<?> completion) {
        super(2, (Continuation<Object>) completion);
        this.page = page;
        this.activity = activity;
        this.sizeRef = sizeRef;
        this.onProgress = onProgress;
        this.videoSource = videoSource;
        this.progressRef = progressRef;
        this.startTime = startTime;
        this.progressDialog = progressDialog;
        this.notifier = notifier;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        GifToVideoEncodeTask task = new GifToVideoEncodeTask(page, activity, sizeRef, onProgress, videoSource,
                progressRef, startTime, progressDialog, notifier, completion);
        task.L$0 = value;
        return task;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((GifToVideoEncodeTask) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) L$0;
                GifToVideoConvertJob job = new GifToVideoConvertJob(page, activity, sizeRef, onProgress, videoSource,
                        progressRef, startTime, progressDialog, notifier);
                label = 1;
                if (job.run(scope, this) == suspended) {
                    return suspended;
                }
                break;
            }
            case 1: {
                // Resumed after the conversion suspended; a failure in it is rethrown here.
                ResultKt.throwOnFailure(result);
                break;
            }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
