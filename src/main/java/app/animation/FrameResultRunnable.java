package app.animation;

import app.frames.RgbFrame;

import com.synonex.videoinspector.video.VideoFrameRangePickLayout;

/**
 * Hands one extracted frame to the range picker off the decoding thread, when the picker has
 * more than one pooled buffer (with one buffer FrameExtractor delivers it directly).
 */
public final class FrameResultRunnable implements Runnable {
    public final VideoFrameRangePickLayout picker;
    public final RgbFrame frame;
    /** Time the frame took to decode and read back, in ms. */
    public final long elapsedMs;
    /** Id of the extraction the frame belongs to. */
    public final int id;

    public FrameResultRunnable(VideoFrameRangePickLayout picker, RgbFrame frame, long elapsedMs, int id) {
        this.picker = picker;
        this.frame = frame;
        this.elapsedMs = elapsedMs;
        this.id = id;
    }

    @Override
    public void run() {
        picker.onFrameExtracted$app_commMrktArmeabi_v7aWithadRelease(frame, elapsedMs, id);
    }
}
