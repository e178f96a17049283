/*
 * Holds one frame's GIF settings: delay, disposal and hasTransparency are fixed when the object is
 * built, while fullRedraw and priority stay writable for later passes.
 */
package gif.encode;

import app.util2.ReportUtil;

public final class FrameOptions extends ReportUtil {
    public final int delay;
    public final int disposal;
    public boolean fullRedraw;
    public final boolean hasTransparency;
    public int priority;

    public FrameOptions(int delay, int disposal, boolean hasTransparency) {
        this.delay = delay;
        this.disposal = disposal;
        this.hasTransparency = hasTransparency;
    }
}
