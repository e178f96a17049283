package app.home;

import android.view.View;

import androidx.lifecycle.LifecycleObserver;

import com.synonex.videoinspector.norsadex.GifNorsaDexActivity;
import com.synonex.videoinspector.quateto.PictureViewHolder;
import com.synonex.videoinspector.quateto.player.PicturePlayView;

import app.preview.PreviewItemAction;
import com.synonex.videoinspector.snippet.GifSnippetActivity;
import com.synonex.videoinspector.snippet.repeat.GifSnippetRepeatActivity;

import com.synonex.videoinspector.work.vh.FloorWorkImageViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * One-argument callbacks with two captured values, built as SwitchLambda(kind, receiver, arg);
 * kind says what they are:
 *   5  = the album list and the page's album handler; invoked with the picked album
 *   6  = a picture of the pictures-to-GIF strip and its PictureInfo; the item's click previews
 *        from that picture
 *   7  = the pictures-to-GIF page and its player; a tap on the player pauses or plays on
 *   10 = the snippet page and its picked file; the confirm button's click (produce the range)
 *   11 = the snippet-repeat page and its picked file; the produce button's click
 *   12 = the speed-balance page and its picked file; the save button's click
 *   15 = a work image holder and the ref its delete job publishes its observer through; invoked
 *        when the delete job completes in any way, with the failure or null
 */
public final class SwitchLambda implements Function1<Object, Unit> {
    public final int kind;
    public final Object receiver;
    public final Object arg;

    public SwitchLambda(int kind, Object receiver, Object arg) {
        this.kind = kind;
        this.receiver = receiver;
        this.arg = arg;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object value) {
        switch (kind) {
            case 5:
                // The page's handler hides the list and applies the album.
                ((Function1<Object, Object>) arg).invoke(value);
                return Unit.INSTANCE;
            case 6: {
                PictureViewHolder holder = (PictureViewHolder) receiver;
                new PreviewItemAction(holder.adapter.items.indexOf(arg), 2, holder.adapter.activity).invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                PicturePlayView player = (PicturePlayView) arg;
                if (!player.pauseAndNotify(false, null)) {
                    player.resumePreview(Math.max(player.previewingFrameIndex, 0));
                }
                return Unit.INSTANCE;
            }
            // 10-12: the confirm buttons; each page produces from its own picked file, which is
            // the file captured here.
            case 10:
                ((GifSnippetActivity) receiver).mergeHorizontal((View) value);
                return Unit.INSTANCE;
            case 11:
                ((GifSnippetRepeatActivity) receiver).mergeHorizontal((View) value);
                return Unit.INSTANCE;
            case 12:
                ((GifNorsaDexActivity) receiver).startCreateGif((View) value);
                return Unit.INSTANCE;
            case 15: {
                FloorWorkImageViewHolder holder = (FloorWorkImageViewHolder) receiver;
                Object observer = ((Ref.ObjectRef) arg).element;
                holder.activity.hideLoading();
                // The observer only guards the job while it runs.
                if (observer instanceof LifecycleObserver) {
                    holder.activity.getLifecycle().removeObserver((LifecycleObserver) observer);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
