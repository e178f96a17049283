/*
 * Handles pinch gestures on a ClipImageView. It multiplies the current scale by the gesture
 * factor, clamps the result to the view's limits and rebuilds the image matrix from flip, scale,
 * centring and the last rotation.
 */
package app.clip;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.ScaleGestureDetector;

import com.synonex.videoinspector.quateto.tweak.ClipImageView;

public final class ClipScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ClipImageView clipView;

    public ClipScaleListener(ClipImageView clipView) {
        this.clipView = clipView;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        ClipImageView view = this.clipView;
        Drawable drawable = view.getDrawable();
        // With no drawable there is nothing to transform, and returning false leaves the gesture
        // factor unconsumed.
        if (drawable == null) {
            return false;
        }

        // The scale is cumulative: for example, a current scale of 1.5 with a gesture factor of
        // 1.2 gives 1.8 before clamping.
        float scale = view.scale * scaleGestureDetector.getScaleFactor();
        float minScale = view.minScale;
        float maxScale = view.maxScale;

        // Clamping needs minScale <= maxScale, and an inverted range throws instead of clamping.
        if (minScale > maxScale) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maxScale + " is less than minimum " + minScale + ".");
        } else {
            float f = scale < minScale ? minScale : scale;
            if (f > maxScale) {
                f = maxScale;
            }

            // The matrix is rebuilt in the order flip, scale, centre at the new scale, then
            // reapply the stored rotation, so zooming keeps the image centred and does not lose
            // its rotation.
            Matrix matrix = new Matrix();
            view.applyFlip(matrix, drawable);
            matrix.postScale(f, f);
            view.centerImage(matrix, drawable, f);
            view.applyRotation(view.getLastRotate(), matrix);
            view.currentMatrix = matrix;
            view.setImageMatrix(matrix);
            // Stored after the matrix is applied, so the next gesture multiplies from the clamped
            // value.
            view.scale = f;
            return true;
        }
    }
}
