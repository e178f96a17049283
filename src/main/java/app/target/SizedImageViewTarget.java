/*
 * Glide drawable target for an ImageView that also carries a maxSize value fixed at construction.
 */
package app.target;

import android.widget.ImageView;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

/**
 *带有尺寸的view目标
 *
 */
public class SizedImageViewTarget extends DrawableImageViewTarget {
    public final int maxSize;

    public SizedImageViewTarget(ImageView view, int maxSize) {
        super(view);
        this.maxSize = maxSize;
    }
}
