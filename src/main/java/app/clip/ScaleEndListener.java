/*
 * Runs when a scale animation on a ClipImageView ends, clearing the view's animating flag. Mode 0
 * also logs the end.
 */
package app.clip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.synonex.videoinspector.quateto.tweak.ClipImageView;

import app.util2.AppUtils;

public final class ScaleEndListener extends AnimatorListenerAdapter {
    public final int mode;
    public final ClipImageView clipView;

    public ScaleEndListener(ClipImageView clipImageView, int i) {
        this.mode = i;
        this.clipView = clipImageView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int mode = this.mode;
        ClipImageView clipImageView = this.clipView;

        // Both branches clear animating, so any mode value unblocks the view. Only mode 0 logs.
        switch (mode) {
            case 0:
                AppUtils.logInfo("ClipImageView", "scale end");
                clipImageView.animating = false;
                return;
            default:
                clipImageView.animating = false;
                return;
        }
    }
}
