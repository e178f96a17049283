/*
 * Relays each animation frame from two value animators into one progress-layer update on the
 * owner, pairing the first animator's current value with the second's.
 */
package app.animation;

import android.animation.ValueAnimator;

public final class DualAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MediaCallback owner;
    public final ValueAnimator firstAnimator;
    public final ValueAnimator secondAnimator;

    public DualAnimatorListener(MediaCallback owner, ValueAnimator firstAnimator, ValueAnimator secondAnimator) {
        this.owner = owner;
        this.firstAnimator = firstAnimator;
        this.secondAnimator = secondAnimator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Both animators must yield Float values or the casts throw ClassCastException; the
        // animation passed in is not read.
        float[] progressValues = {(Float) this.firstAnimator.getAnimatedValue(), (Float) this.secondAnimator.getAnimatedValue()};
        this.owner.updateProgressLayer(android.R.id.progress, progressValues[0], progressValues[1]);
    }
}
