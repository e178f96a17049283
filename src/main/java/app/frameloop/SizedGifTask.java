/*
 * Gives FastGifTask a GifFrameEncoder that applies the loop count and delay scale passed to the
 * constructor, and builds a fresh encoder on each createEncoder call.
 */
package app.frameloop;

import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.reart.BaseProducingActivity;

public final class SizedGifTask extends FastGifTask {

    public final int loopCount;
    public final float delayScale;

    public SizedGifTask(final BaseProducingActivity context,
            final PickFile file, final int maxLoopCount, final float maxDelayFactor) {
        super(context, file);
        this.loopCount = maxLoopCount;
        this.delayScale = maxDelayFactor;
    }

    @Override
    public GifFrameEncoder createEncoder() {
        return new GifFrameEncoder(loopCount, delayScale, this);
    }
}
