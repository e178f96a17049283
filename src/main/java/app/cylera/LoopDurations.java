package app.cylera;

import gif.parse.GifDescriptor;
import gif.parse.GifFrame;
import gif.parse.GraphicControl;

/**
 * Length of one pass through a GIF as the player shows it, for screens that wait for the first
 * loop to finish.
 */
public final class LoopDurations {
    /** The player shows a frame whose delay is 0 for this many ms (GifFrameRenderer). */
    public static final long ZERO_DELAY_MS = 32L;

    private LoopDurations() {
    }

    /**
     * Sums the frame delays (stored in hundredths of a second, read unsigned). A still image, with
     * one frame, has no loop and gives 0.
     */
    public static long of(GifDescriptor gif) {
        if (gif.frames.size() <= 1) {
            return 0L;
        }
        long total = 0L;
        for (GifFrame frame : gif.frames) {
            GraphicControl control = frame.graphicControl;
            long delay = control == null ? 0L : (control.delayTime & 0xFFFFL) * 10L;
            total += delay == 0L ? ZERO_DELAY_MS : delay;
        }
        return total;
    }
}
