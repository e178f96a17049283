package app.solbevel;

import com.synonex.videoinspector.reverse.SolbeVelActivity;

import gif.parse.GifDescriptor;

/**
 * Frame source of the reverse screen's player: frames come from the extracted files (see
 * FrameSource), and each frame is shown for its own delay divided by the speed of the direction
 * being played - the reverse speed (zoomScale) while playing backwards, the forward speed
 * (playbackRate) while playing forwards.
 */
public final class FrameDurationProvider extends FrameSource {
    public final SolbeVelActivity activity;

    public FrameDurationProvider(SolbeVelActivity activity, GifDescriptor descriptor) {
        super(activity, descriptor);
        this.activity = activity;
    }

    @Override
    public final long getFrameDelay(int index) {
        // index must be within the extracted frames.
        ExtFrameInfo frameInfo = (ExtFrameInfo) activity.getFrames().get(index);
        float speed = activity.getForward() ? activity.getPlaybackRate() : activity.getZoomScale();
        if (speed <= 0f) {
            return frameInfo.delayMs;
        }
        // A speed of 2 halves the delay: 100 ms becomes 50 ms.
        return (long) (frameInfo.delayMs / speed);
    }
}
