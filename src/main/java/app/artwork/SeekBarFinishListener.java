/*
 * Settles the play-speed seek bar when its thumb animation stops or is cancelled: it hides the
 * popup, recomputes progress from the thumb position and ends dragging. The move-stop listener is
 * notified only when fromUser is false.
 */
package app.artwork;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.synonex.videoinspector.artwork.PlaySpeedSeekBar;

public final class SeekBarFinishListener extends AnimatorListenerAdapter {
    public final boolean fromUser;
    public final PlaySpeedSeekBar seekBar;

    public SeekBarFinishListener(PlaySpeedSeekBar seekBar, boolean fromUser) {
        this.seekBar = seekBar;
        this.fromUser = fromUser;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        onAnimationEnd(animator);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        seekBar.hidePopup();
        // Maps the thumb offset to a speed: with trackWidth 400, speedRange 1.8 and the thumb 200
        // past trackStart, progress is 0.9 + 0.2 = 1.1.
        seekBar.progress = ((seekBar.thumbPosition - seekBar.trackStart) * seekBar.speedRange) / seekBar.trackWidth + 0.2f;
        seekBar.dragging = false;
        seekBar.showCurrentValue = true;
        seekBar.invalidate();
        ValueChangeHandler listener = seekBar.onMoveStopListener;
        if (listener != null && !fromUser) {
            // The listener gets lastProgress, not the value just computed.
            listener.setValue(seekBar.lastProgress);
        }
    }
}
