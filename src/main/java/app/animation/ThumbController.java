/*
 * Places a floating preview thumb above a seek bar so its center tracks a progress value, clamped
 * to the thumb's parent bounds, and fades it in the first time animation is requested. Position
 * depends on the seek bar's max, left, right and thumb offset and on the parent's width, right
 * padding and the thumb's right margin; nothing happens until attached is set.
 */
package app.animation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.privacy.ThrottleState;

public final class ThumbController {
    public final DecodedFrame slider;
    public FrameLayout thumb;
    /**
     * Only ever set to true in this class, so the fade-in is attempted at most once per instance.
     */
    public boolean started;
    public boolean shown;
    public final ThrottleState thumbAnimConfig;
    public boolean attached;
    /** Set while a finger is on the seek bar; the preview then follows the touch, not the range. */
    public boolean touching;
    /** The preview fades out when the finger is lifted. */
    public boolean autoHide = true;

    /**
     * The fade-in duration is read from minIntervalMillis, set here to 350 ms.
     */
    public ThumbController(DecodedFrame slider) {
        this.slider = slider;
        ThrottleState animConfig = new ThrottleState(0);
        animConfig.minIntervalMillis = 350L;
        animConfig.lastCallMillis = 350L;
        this.thumbAnimConfig = animConfig;
    }

    public final void positionThumb(int value, boolean shouldAnimate) {
        if (!this.attached) {
            return;
        }

        int leftLimit;
        DecodedFrame decodedSlider = this.slider;
        int materialSliderMax = decodedSlider.seekBar.getMMax();
        // A zero max would divide by zero below, so the thumb is put at x = 0 instead.
        if (materialSliderMax == 0) {
            leftLimit = 0;
        } else {
            ViewGroup materialSliderParent = (ViewGroup) this.thumb.getParent();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.thumb.getLayoutParams();
            leftLimit = this.thumb.getLeft();
            int rightLimit = materialSliderParent.getWidth() - materialSliderParent.getPaddingRight() - layoutParams.rightMargin;
            float materialSliderThumbOffset = decodedSlider.seekBar.getMThumbOffset();
            float sliderRight = decodedSlider.seekBar.getRight();
            // The track runs from left + offset to right - offset. Example: left 0, right 1000,
            // offset 20, max 100, value 50, thumb width 100 gives 20 + 960 × 0.5 - 50 = 450.
            float thumbX = materialSliderThumbOffset + decodedSlider.seekBar.getLeft() + ((sliderRight - materialSliderThumbOffset - (decodedSlider.seekBar.getLeft() + materialSliderThumbOffset)) * ((float) value / (float) materialSliderMax)) - (this.thumb.getWidth() / 2.0f);
            float thumbRight = this.thumb.getWidth() + thumbX;
            if (thumbX < leftLimit || thumbRight > rightLimit) {
                // Past the left edge the thumb stays where it is; past the right edge it is pinned there.
                leftLimit = thumbX < ((float) leftLimit) ? leftLimit : rightLimit - this.thumb.getWidth();
            } else {
                leftLimit = (int) thumbX;
            }
        }
        this.thumb.setX(leftLimit);
        ThrottleState throttleStateThumbAnimConfig = this.thumbAnimConfig;
        if (!this.started && shouldAnimate) {
            this.started = true;
            if (!this.shown && this.attached) {
                FrameLayout frameLayoutThumb = this.thumb;
                frameLayoutThumb.animate().setListener(null);
                // Any running fade is cancelled and alpha reset to 0 so the 350 ms fade always
                // starts from fully transparent.
                frameLayoutThumb.animate().cancel();
                frameLayoutThumb.setAlpha(0.0f);
                frameLayoutThumb.setVisibility(View.VISIBLE);
                frameLayoutThumb.animate().setDuration(throttleStateThumbAnimConfig.minIntervalMillis).alpha(1.0f);
                this.shown = true;
            }
        }
    }
}
