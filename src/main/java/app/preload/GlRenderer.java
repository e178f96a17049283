package app.preload;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Blocking-call body of FrameRenderer.decodeFrame: decodes one frame source's picture (its page's
 * strategy, which may suspend while the page loads) and returns the Bitmap.
 */
public final class GlRenderer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FrameSource source;
    /** 0 before the decode was asked for, 1 when resumed with its result. */
    public int label;

    public GlRenderer(FrameSource source, Continuation continuation) {
        super(2, continuation);
        this.source = source;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GlRenderer(source, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GlRenderer) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                label = 1;
                Object frame = source.nextFrame(this);
                // A suspended decode resumes this lambda with the bitmap as result.
                return frame == suspended ? suspended : frame;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
