package anim;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

/**
 * Animator update listener that redraws what an animation drives. Kind 2 (the only one in use)
 * serves GradientDrawable2: each frame of its gradient animator invalidates the drawable, whose
 * draw() then reads the animator's current value.
 */
public final class InvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public InvalidateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Kind 2: the target is the drawable itself; a wrong pairing throws ClassCastException.
        ((Drawable) target).invalidateSelf();
    }
}
