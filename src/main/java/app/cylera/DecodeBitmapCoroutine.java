package app.cylera;

import android.graphics.Bitmap;

import app.gif.decoder.GifFrameDecoder;
import app.util2.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body run blocking by ScaledBitmapDecoder: decodes frame index of the GIF frame store
 * into the given bitmap (frames are composed from frame 0 on, see GifFrameDecoder.decodeFrame).
 * Its value is the index of the last frame composed.
 */
public final class DecodeBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GifFrameDecoder frameStore;
    public final int index;
    public final Bitmap target;
    private int label;

    public DecodeBitmapCoroutine(GifFrameDecoder frameStore, int index, Bitmap target, Continuation continuation) {
        super(2, continuation);
        this.frameStore = frameStore;
        this.index = index;
        this.target = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new DecodeBitmapCoroutine(this.frameStore, this.index, this.target, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DecodeBitmapCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                Object decoded = this.frameStore.decodeFrame(this.index, this.target, this);
                return decoded == suspended ? suspended : decoded;
            case 1:
                // Resumed with the decoded index.
                ResultKt.throwOnFailure(obj);
                return obj;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
