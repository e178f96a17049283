/*
 * Renders the picture at a holder's position into a new PNG file, then hands that file to
 * ApplyBackgroundCoroutine on the main dispatcher. The file is stored as the item's cachedFile,
 * which ImageLoadOnLayoutListener prefers on later binds. Nothing happens if the holder has been
 * rebound to another position before this runs.
 */
package app.quateto.preview;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.lambdas.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.quateto.pick.PictureInfo;
import app.pipeline.MessagePool;
import app.util2.ObjectUtil;
import app.util2.ResultKt;

import com.synonex.videoinspector.quateto.QuateToActivity;
import com.synonex.videoinspector.quateto.attr.background.PreviewFrameViewHolder;

import java.io.File;
import com.bumptech.glide.Glide;

public final class SaveFrameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QuateToActivity activity;
    public final PreviewFrameViewHolder holder;
    public final int position;

    public SaveFrameCoroutine(PreviewFrameViewHolder previewFrameViewHolder, int i, QuateToActivity quateToActivity, Continuation continuation) {
        super(2, continuation);
        this.holder = previewFrameViewHolder;
        this.position = i;
        this.activity = quateToActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SaveFrameCoroutine(this.holder, this.position, this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveFrameCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (ObjectUtil.areEqual(this.holder.itemView.getTag(), new Integer(this.position))) {
            // Read by position from the adapter's list, so the position must index into items.
            PictureInfo pictureInfo = (PictureInfo) this.holder.adapter.items.get(this.position);
            // Named by the current time in milliseconds inside the activity's tempFile directory,
            // as "<millis>.png".
            File file = new File(this.activity.tempFile, System.currentTimeMillis() + ".png");
            // Frame width and height come from the activity's counters, and Glide's bitmap pool is
            // passed along.
            MessagePool.saveFrame(pictureInfo, file, 0, true, this.activity.counters.getFrameWidth(), this.activity.counters.getFrameHeight(), Glide.get(this.activity).getBitmapPool());
            // Set only after saveFrame returns, so a throw from saveFrame leaves the item's
            // previous cached file in place.
            pictureInfo.cachedFile = file;
            // ApplyBackgroundCoroutine repeats the position check, since the holder can be rebound
            // while it waits for the main thread.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), MainDispatcherLoader.dispatcher, new ApplyBackgroundCoroutine(null, this.holder, this.position, file), 2);
        }
        return Unit.INSTANCE;
    }
}
