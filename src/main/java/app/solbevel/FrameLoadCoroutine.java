/*
 * Coroutine body that decodes one frame through a FramePreloader and stores the bitmap on the
 * frame unless the preloader reports suppression. create builds a fresh instance with the same
 * loader, index and frame. invoke creates one and runs it at once with Unit.
 */
package app.solbevel;

import android.graphics.Bitmap;

import app.common.StringFormat;

import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;

public final class FrameLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public FrameLoadCoroutine(FramePreloader framepreloader, int i, ExtFrameInfo frame, Continuation continuation) {
        super(2, continuation);
        this.loader = framepreloader;
        this.index = i;
        this.frame = frame;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FrameLoadCoroutine(this.loader, this.index, this.frame, continuation);
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        return ((FrameLoadCoroutine) create((CoroutineScope) value1, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown before any decoding starts.
        ResultKt.throwOnFailure(result);
        // Decoding always runs; suppression is checked only after it finishes.
        Bitmap bmp = this.loader.decodeFrame(this.index, this.frame);
        // A frame decoded while suppression became active is dropped: null is returned and
        // frame.bitmap keeps its previous value, so the result is never cached.
        if (this.loader.getSuppressed()) {
            AppUtils.logInfo("FrmPloader", StringFormat.concat("advance[", this.index, "] discard"));
            bmp = null;
        } else {
            this.frame.bitmap = bmp;
        }
        return bmp;
    }

    public final FramePreloader loader;
    public final int index;
    public final ExtFrameInfo frame;
}
