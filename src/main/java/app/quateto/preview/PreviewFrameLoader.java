package app.quateto.preview;

import com.synonex.videoinspector.quateto.attr.background.PreviewFrameViewHolder;

import app.quateto.pick.PictureInfo;
import app.util2.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that loads the preview frame of one picture into its view holder (see
 * loadPreviewFrame): the frame size is computed off the main thread, then the image is loaded
 * if the holder still shows the same position.
 */
public final class PreviewFrameLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PictureInfo picture;
    public final PreviewFrameViewHolder holder;
    public final int position;
    private int label;

    public PreviewFrameLoader(PictureInfo picture, PreviewFrameViewHolder holder, int position, Continuation continuation) {
        super(2, continuation);
        this.picture = picture;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new PreviewFrameLoader(this.picture, this.holder, this.position, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PreviewFrameLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                if (LoadPreviewFrameKt.loadPreviewFrame(this.picture, this.holder, this.position, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Resumed after the size computation.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
