/*
 * Handles seek-bar callbacks for two kinds of owner, chosen by kind. Kind 0 drives a
 * PreviewableRangeSeekBar2: it positions and fades the preview thumb, extracts a frame when z is
 * true, and forwards every event to the bar's onStopMoveListener. Any other kind serves a
 * VideoFrameRangePickLayout, recomputing the range on progress and re-clicking the selected label
 * when a touch ends.
 */
package app.animation;

import android.view.View;
import android.widget.FrameLayout;

import app.artwork.ArtworkAnimatorAdapter;
import app.privacy.ThrottleState;

import com.synonex.videoinspector.video.VideoFrameRangePickLayout;

import kotlin.reflect.KProperty;

public final class RangeSeekListener extends TaskExecutor {
    public final int kind;
    /**
     * Cast in each callback to PreviewableRangeSeekBar2 for kind 0, or to
     * VideoFrameRangePickLayout otherwise. A view of the wrong type throws ClassCastException.
     */
    public final View target;

    public RangeSeekListener(View view, int i) {
        this.kind = i;
        this.target = view;
    }

    @Override
    public final void onProgressChanged(int selectedIndex, int percent, boolean z) {
        switch (this.kind) {
            case 0:
                PreviewableRangeSeekBar2 previewableRangeSeekBar = (PreviewableRangeSeekBar2) this.target;
                // The thumb is placed from the bar's own moving progress, not from the
                // selectedIndex or percent arguments.
                int movingProgress = previewableRangeSeekBar.getMovingProgress();
                previewableRangeSeekBar.previewHelper.positionThumb(movingProgress, z);
                if (z) {
                    previewableRangeSeekBar.extractFrameAt(movingProgress);
                }
                // The event is forwarded after the local handling, with the original arguments. A
                // null listener simply ends the call.
                TaskExecutor task = previewableRangeSeekBar.onStopMoveListener;
                if (task != null) {
                    task.onProgressChanged(selectedIndex, percent, z);
                    return;
                }
                return;
            default:
                VideoFrameRangePickLayout frameRangePick = (VideoFrameRangePickLayout) this.target;
                // All three callback arguments are ignored on this path.
                frameRangePick.onRangeChanged();
                return;
        }
    }

    @Override
    public final void onStartTouch() {
        switch (this.kind) {
            case 0:
                PreviewableRangeSeekBar2 previewableRangeSeekBar = (PreviewableRangeSeekBar2) this.target;
                ThumbController thumbController = previewableRangeSeekBar.previewHelper;
                // Touching stays true until onStopTouch clears it.
                thumbController.touching = true;
                TaskExecutor task = previewableRangeSeekBar.onStopMoveListener;
                if (task != null) {
                    task.onStartTouch();
                    return;
                }
                return;
            // Non-zero kinds ignore the start of a touch.
            default:
        }
    }

    @Override
    public final void onStopTouch() {
        switch (this.kind) {
            case 0:
                PreviewableRangeSeekBar2 rangeSeekBar = (PreviewableRangeSeekBar2) this.target;
                ThumbController previewHelper = rangeSeekBar.previewHelper;
                previewHelper.touching = false;
                // fade the preview out once it is shown and set to hide
                if (previewHelper.shown && previewHelper.autoHide) {
                    FrameLayout container = previewHelper.thumb;
                    ThrottleState fadeAnimation = previewHelper.thumbAnimConfig;
                    // The running animation and its listener are dropped, and the view is reset to
                    // visible and fully opaque. The fade therefore always starts from alpha 1, and
                    // its duration comes from minIntervalMillis.
                    container.animate().setListener(null);
                    container.animate().cancel();
                    container.setVisibility(0);
                    container.setAlpha(1.0f);
                    container.animate().setDuration(fadeAnimation.minIntervalMillis).alpha(0.0f).setListener(new ArtworkAnimatorAdapter(fadeAnimation, container, 7));
                    // Shown is cleared immediately, before the fade ends, so another stop touch
                    // during the fade does not start it again.
                    previewHelper.shown = false;
                }
                TaskExecutor task = rangeSeekBar.onStopMoveListener;
                if (task != null) {
                    task.onStopTouch();
                    return;
                }
                return;
            default:
                // Ending a touch re-clicks the selected label so its click handling runs again.
                // Nothing happens when no label is selected.
                View perfectClickListener = ((VideoFrameRangePickLayout) this.target).getSelectedView$app_commMrktArmeabi_v7aWithadRelease();
                if (perfectClickListener != null) {
                    perfectClickListener.performClick();
                    return;
                }
                return;
        }
    }
}
