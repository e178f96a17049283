/*
 * One-shot layout listener that loads a preview frame into an ImageView with Glide once the view
 * has been laid out, provided the holder still shows the same position.
 */
package app.quateto.preview;

import android.view.View;
import android.widget.ImageView;

import app.quateto.pick.PictureInfo;
import app.util2.ObjectUtil;

import com.bumptech.glide.RequestBuilder;
import com.synonex.videoinspector.quateto.attr.background.PreviewFrameViewHolder;

import java.io.File;
import com.bumptech.glide.Glide;

public final class ImageLoadOnLayoutListener implements View.OnLayoutChangeListener {
    public final PreviewFrameViewHolder holder;
    public final int position;
    public final PictureInfo item;
    public final File file;
    public final ImageView imageView;

    public ImageLoadOnLayoutListener(PreviewFrameViewHolder previewFrameViewHolder, int i, PictureInfo pictureInfo, File file, ImageView imageView) {
        this.holder = previewFrameViewHolder;
        this.position = i;
        this.item = pictureInfo;
        this.file = file;
        this.imageView = imageView;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Removed first, so later layout passes never start another load, even when the position
        // check below fails.
        view.removeOnLayoutChangeListener(this);
        if (ObjectUtil.areEqual(this.holder.itemView.getTag(), Integer.valueOf(this.position))) {
            // Prefer the already rendered frame with background, else the original file
            File file = this.item.cachedFile;
            if (file == null) {
                file = this.file;
            } else {
                // loading is set only when the cached frame is used, not when falling back to the
                // plain file.
                this.holder.loading = true;
            }
            ((RequestBuilder) Glide.with(this.holder.adapter.activity).load(file).placeholder(2131230916)).into(this.imageView);
        }
    }
}
