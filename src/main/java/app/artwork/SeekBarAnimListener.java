/*
 * Animator callbacks for the play-speed seek bar's popup, chosen by kind. Kind 1 adds the popup
 * window when its animation starts. Kind 0 treats cancel as end and then hides the popup, clears
 * dragging and redraws. Any other callback for either kind falls to the adapter's empty default.
 */
package app.artwork;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.synonex.videoinspector.artwork.PlaySpeedSeekBar;

public final class SeekBarAnimListener extends AnimatorListenerAdapter {
    public final int kind;
    public final PlaySpeedSeekBar seekBar;

    public SeekBarAnimListener(PlaySpeedSeekBar seekBar, int kind) {
        this.kind = kind;
        this.seekBar = seekBar;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                // A cancelled animation takes the same cleanup path as a finished one, so the
                // popup is never left showing.
                onAnimationEnd(animator);
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                seekBar.hidePopup();
                seekBar.dragging = false;
                seekBar.invalidate();
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 1:
                // The popup is attached with the seek bar's stored layout params when the show
                // animation begins; kind 0's hidePopup is the matching teardown.
                seekBar.windowManager.addView(seekBar.popup, seekBar.popupLayoutParams);
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
