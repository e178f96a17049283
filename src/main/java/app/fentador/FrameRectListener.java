/*
 * Update listener that slides the frame view's bounds by the animator's float value while keeping
 * the rectangle's size, then redraws. Modes 0 and 2 move it horizontally by setting left to the
 * value. Mode 1 and any other mode move it vertically by setting top.
 */
package app.fentador;

import android.animation.ValueAnimator;

import com.synonex.videoinspector.artwork.fentador.AnimatableFrameView;

public final class FrameRectListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatableFrameView frameView;

    public final int mode;

    public FrameRectListener(AnimatableFrameView frameView, int mode) {
        super();
        this.mode = mode;
        this.frameView = frameView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float value;
        switch (mode) {
            case 0:
                value = (Float) animator.getAnimatedValue();
                // Right is set before left because width() reads the old edges: with left 10,
                // right 110 and value 30, width is 100, so right becomes 130 and left becomes 30.
                // The same order holds for bottom and top.
                frameView.bounds.right = frameView.bounds.width() + value;
                frameView.bounds.left = value;
                frameView.invalidate();
                break;
            case 1:
                value = (Float) animator.getAnimatedValue();
                frameView.bounds.bottom = frameView.bounds.height() + value;
                frameView.bounds.top = value;
                frameView.invalidate();
                break;
            case 2:
                value = (Float) animator.getAnimatedValue();
                frameView.bounds.right = frameView.bounds.width() + value;
                frameView.bounds.left = value;
                frameView.invalidate();
                break;
            default:
                value = (Float) animator.getAnimatedValue();
                frameView.bounds.bottom = frameView.bounds.height() + value;
                frameView.bounds.top = value;
                frameView.invalidate();
                break;
        }

    }
}
