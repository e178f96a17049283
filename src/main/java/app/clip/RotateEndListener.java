/*
 * Runs when a rotation animation on a ClipImageView ends. It clears the view's animating flag and
 * records the final angle as the last rotation.
 */
package app.clip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.synonex.videoinspector.quateto.tweak.ClipImageView;

import app.util2.AppUtils;

public final class RotateEndListener extends AnimatorListenerAdapter {
    public final ClipImageView clipView;
    public final float targetRotation;

    public RotateEndListener(ClipImageView clipImageView, float f) {
        this.clipView = clipImageView;
        this.targetRotation = f;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        AppUtils.logInfo("ClipImageView", "rotate end");

        this.clipView.animating = false;
        float targetRotation = this.targetRotation;
        // A full turn of 360 is stored as 0, so later matrix rebuilds start from the upright
        // position instead of accumulating turns.
        float floatValue = targetRotation == 360.0F ? 0.0F : targetRotation;

        this.clipView.setLastRotate(floatValue);
    }
}
