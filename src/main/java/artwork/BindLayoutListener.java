package artwork;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.synonex.videoinspector.quateto.attr.background.PreviewFrameViewHolder;

import app.lambdas.CoroutineLauncher;
import app.quateto.pick.PictureInfo;
import app.quateto.preview.PreviewFrameLoader;
import app.util2.ObjectUtil;

/**
 * One-shot layout listener of a picture preview item that was bound before it was laid out:
 * after the first layout it starts loading the preview frame, unless the holder has been bound
 * to another position meanwhile. The tree selects kind 1 only.
 */
public final class BindLayoutListener implements View.OnLayoutChangeListener {
    public final PreviewFrameViewHolder holder;
    public final PictureInfo picture;
    public final int position;
    public final int kind;

    public BindLayoutListener(PreviewFrameViewHolder holder, PictureInfo picture, int position, int kind) {
        this.holder = holder;
        this.picture = picture;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first, so later layout passes never start another load.
        view.removeOnLayoutChangeListener(this);
        if (!ObjectUtil.areEqual(holder.itemView.getTag(), Integer.valueOf(position))) {
            return;
        }
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(holder.adapter.activity), null,
                new PreviewFrameLoader(picture, holder, position, null), 3);
    }
}
