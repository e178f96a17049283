/*
 * Works out how an image file should be sized inside a preview holder: it reads the file's width
 * and height and passes them, with the holder item view's current width and height, to
 * RangeLayoutCalc.fit, whose return value becomes the coroutine's result.
 */
package app.quateto.preview;

import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.layout.RangeLayoutCalc;
import app.util2.ResultKt;

import com.synonex.videoinspector.quateto.attr.background.PreviewFrameViewHolder;

import java.io.File;

public final class ComputeSizeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final PreviewFrameViewHolder holder;

    public ComputeSizeCoroutine(File file, PreviewFrameViewHolder previewFrameViewHolder, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.holder = previewFrameViewHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // No scope is kept, because the body never reads it.
        return new ComputeSizeCoroutine(this.file, this.holder, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ComputeSizeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Image width and height of the file
        Pair pairR = com.bumptech.glide.c_2.r(this.file);
        int width = ((Number) pairR.getFirst()).intValue();
        int height = ((Number) pairR.getSecond()).intValue();
        // Uses the item view's size at the moment this runs; before the view is laid out both are
        // 0.
        return RangeLayoutCalc.fit(width, height, this.holder.itemView.getWidth(), this.holder.itemView.getHeight());
    }
}
