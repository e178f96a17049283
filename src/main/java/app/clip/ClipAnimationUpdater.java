/*
 * Moves or rotates the image in a ClipImageView frame by frame, taking each Float value from a
 * ValueAnimator. The mode chosen at construction decides what that value means. Mode 0 sets the X
 * translation and mode 1 the rotation angle. Any other mode sets the Y translation.
 */
package app.clip;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import com.synonex.videoinspector.quateto.tweak.ClipImageView;

public final class ClipAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the branch in onAnimationUpdate. Only 0 and 1 have their own cases, so every other
     * value animates translateY.
     */
    public final int mode;
    public final ClipImageView clipView;
    public final Drawable drawable;

    public ClipAnimationUpdater(ClipImageView clipImageView, Drawable drawable, int i) {
        this.mode = i;
        this.clipView = clipImageView;
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.mode;
        Drawable drawable = this.drawable;
        ClipImageView clipImageView = this.clipView;
        switch (i) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Storing the value on the view before updateMatrix matters, since updateMatrix is
                // passed only the drawable and must read the new offset from the view.
                clipImageView.translateX = floatValue;
                clipImageView.updateMatrix(drawable);
                return;
            case 1:
                // A new matrix is built from scratch on each frame: flip, then uniform scale, then
                // the stored translation, then the animated rotation. Reusing the previous matrix
                // would stack rotations from frame to frame.
                Matrix matrix = new Matrix();
                clipImageView.applyFlip(matrix, drawable);
                float scale = clipImageView.scale;
                matrix.postScale(scale, scale);
                matrix.postTranslate(clipImageView.translateX, clipImageView.translateY);
                clipImageView.applyRotation(((Float) valueAnimator.getAnimatedValue()).floatValue(), matrix);
                // The matrix is kept on the view as well as applied, so later gestures and
                // animations on the view can read the current transform.
                clipImageView.currentMatrix = matrix;
                clipImageView.setImageMatrix(matrix);
                return;
            default:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                clipImageView.translateY = floatValue2;
                clipImageView.updateMatrix(drawable);
                return;
        }
    }
}
