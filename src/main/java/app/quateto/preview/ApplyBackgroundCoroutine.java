/*
 * Loads an image file into a preview holder's image view with Glide once SaveFrameCoroutine has
 * written it, but only while that holder still shows the same position. It follows the
 * suspend-lambda pattern: create copies holder, position and file into a fresh instance and keeps
 * the scope, and invoke runs that instance's invokeSuspend at once.
 */
package app.quateto.preview;

import app.common.StringFormat;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.AppUtils;
import app.util2.ObjectUtil;
import app.util2.ResultKt;

import com.synonex.videoinspector.quateto.attr.background.PreviewFrameViewHolder;

import java.io.File;
import com.bumptech.glide.Glide;

public final class ApplyBackgroundCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final PreviewFrameViewHolder holder;
    public final int position;
    public Object scope;

    /**
     * The continuation comes first; SaveFrameCoroutine passes null here.
     */
    public ApplyBackgroundCoroutine(Continuation continuation, PreviewFrameViewHolder previewFrameViewHolder, int i, File file) {
        super(2, continuation);
        this.holder = previewFrameViewHolder;
        this.position = i;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ApplyBackgroundCoroutine applyBackgroundCoroutine = new ApplyBackgroundCoroutine(completion, this.holder, this.position, this.file);
        applyBackgroundCoroutine.scope = obj;
        return applyBackgroundCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyBackgroundCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; otherwise the argument is unused.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The holder may have been rebound to another position meanwhile
        if (ObjectUtil.areEqual(this.holder.itemView.getTag(), new Integer(this.position))) {
            AppUtils.logInfo("PreviewFrame", StringFormat.format("apply bg to ", this.position));
            Glide.with(this.holder.adapter.activity).load(this.file).into(this.holder.binding.imageView);
            // Set after the load is requested; ImageLoadOnLayoutListener sets the same flag when
            // it loads a cached frame.
            this.holder.loading = true;
        }
        return Unit.INSTANCE;
    }
}
