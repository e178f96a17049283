/*
 * Describes one frame queued for encoding: its FrameInfo, a delay in milliseconds that can change
 * later, a fixed cap on palette colors and a limitNoZeroDelay flag that starts true.
 */
package gif.encode;

import frames.FrameInfo;

public class EncodeFrame {
    public final FrameInfo frame;
    public long delayMs;
    public final int maxColorCount;
    public boolean limitNoZeroDelay;

    /**
     * Defaults the color cap to 256.
     */
    public EncodeFrame(FrameInfo frameInfo, long delay) {
        this(frameInfo, delay, 256);
    }

    @Override
    public final String toString() {
        return "EncodeFrame(frame=" + this.frame + ", delayMs=" + this.delayMs + ", maxColorCount=" + this.maxColorCount + ", limitNoZeroDelay=" + this.limitNoZeroDelay + ")";
    }

    public EncodeFrame(FrameInfo frameInfo, long delay, int maxColorCount) {
        this.frame = frameInfo;
        this.delayMs = delay;
        this.maxColorCount = maxColorCount;
        this.limitNoZeroDelay = true;
    }
}
