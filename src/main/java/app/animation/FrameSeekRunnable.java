/*
 * Wraps one extracted frame, with its position in milliseconds and its frame index, into a
 * Runnable. This lets the layout's onFrameExtracted call be queued and run later, for example
 * through View.post.
 */
package app.animation;

import app.frames.RgbFrame;

import com.synonex.videoinspector.video.VideoFrameRangePickLayout;

import kotlin.reflect.KProperty;

public final class FrameSeekRunnable implements Runnable {
    public final VideoFrameRangePickLayout layout;
    public final RgbFrame task;
    public final long positionMs;
    public final int frameIndex;

    public FrameSeekRunnable(VideoFrameRangePickLayout videoFrameRangePickLayout, RgbFrame frame, long j, int i) {
        this.layout = videoFrameRangePickLayout;
        this.task = frame;
        this.positionMs = j;
        this.frameIndex = i;
    }

    @Override
    public final void run() {
        // The three values captured in the constructor are passed through unchanged.
        this.layout.onFrameExtracted$app_commMrktArmeabi_v7aWithadRelease(this.task, this.positionMs, this.frameIndex);
    }
}
