package app.animation;

import com.synonex.videoinspector.video.RangeSeekBar;

/**
 * What a {@link ThumbController} reads to place the frame preview over a seek bar: the bar whose
 * max, thumb offset and bounds give the preview's x position.
 */
public final class DecodedFrame {
    public final RangeSeekBar seekBar;

    public DecodedFrame(RangeSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
