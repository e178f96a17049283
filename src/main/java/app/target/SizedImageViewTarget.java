package app.target;

import android.widget.ImageView;

/**
 *带有尺寸的view目标
 *
 */
public class SizedImageViewTarget extends ImageViewTargetBase {
    /**
     * Fixed at construction. This class only stores it.
     */
    public final int maxSize;

    public SizedImageViewTarget(ImageView view, int maxSize) {
        super(view);
        this.maxSize = maxSize;
    }
}
