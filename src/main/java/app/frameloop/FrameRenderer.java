package app.frameloop;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body FastGifTask launches beside the byte copy: runs {@link PollLoopKt#pollLoop} to
 * report the encoder's bytesWritten to the progress view while the task is running.
 */
public final class FrameRenderer extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public Object scope;
    public final FastGifTask task;
    public final com.bumptech.glide.c_2 progressView;
    public final int position;
    public final GifFrameEncoder encoder;

    public FrameRenderer(Continuation continuation, FastGifTask task, com.bumptech.glide.c_2 progressView,
            int position, GifFrameEncoder encoder) {
        super(2, continuation);
        this.task = task;
        this.progressView = progressView;
        this.position = position;
        this.encoder = encoder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FrameRenderer copy = new FrameRenderer(continuation, this.task, this.progressView, this.position, this.encoder);
        copy.scope = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FrameRenderer) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                // pollLoop is the only suspension point; on resume nothing is left to do.
                Object result = PollLoopKt.pollLoop((CoroutineScope) this.scope, this.task, this.progressView,
                        this.position, this.encoder, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
