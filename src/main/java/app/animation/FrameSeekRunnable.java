package app.animation;

import app.frames.ExtractedFrame;

import com.synonex.videoinspector.video.VideoFrameRangePickLayout;

import kotlin.reflect.KProperty;

/**
 * Carries one extracted frame, its position in ms and its index to onFrameExtracted on whichever
 * thread runs it. All fields are final, fixed at construction.
 */
public final class FrameSeekRunnable implements Runnable {
    public final VideoFrameRangePickLayout layout;
    public final ExtractedFrame task;
    public final long positionMs;
    public final int frameIndex;

    public FrameSeekRunnable(VideoFrameRangePickLayout videoFrameRangePickLayout, ExtractedFrame frame, long j, int i) {
        this.layout = videoFrameRangePickLayout;
        this.task = frame;
        this.positionMs = j;
        this.frameIndex = i;
    }

    @Override
    public final void run() {
        KProperty[] delegatedProperties = VideoFrameRangePickLayout.delegatedProperties;
        this.layout.onFrameExtracted(this.task, this.positionMs, this.frameIndex);
    }
}
