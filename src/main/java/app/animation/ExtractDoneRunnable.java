package app.animation;

import com.synonex.videoinspector.video.VideoFrameRangePickLayout;

/**
 * Posted to the range picker when FrameExtractor has processed every frame (kind 0): the picker
 * drops the finished extractor, clears its in-progress flag and starts the extraction that was
 * requested meanwhile, if any.
 */
public final class ExtractDoneRunnable implements Runnable {
    public final VideoFrameRangePickLayout picker;
    public final int kind;

    public ExtractDoneRunnable(VideoFrameRangePickLayout picker, int kind) {
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 0 is the only one FrameExtractor posts.
        picker.cancelPending$app_commMrktArmeabi_v7aWithadRelease();
    }
}
