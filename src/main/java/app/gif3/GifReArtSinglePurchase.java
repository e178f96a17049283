/*
 * GifProducerBase variant whose jobs are SizedGifTask instances built from the picked file, the
 * sample count and the scale ratio given at construction. Its key prefix,
 * gifreart_single_purchase, is what funcName reports.
 */
package app.gif3;

import app.frameloop.SizedGifTask;

import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.reart.GifReArtActivity;

public final class GifReArtSinglePurchase extends GifProducerBase {
    public final float scaleRatio;
    public final int sampleCount;

    public GifReArtSinglePurchase(GifReArtActivity activity,
                                  PickFile file, int sampleCount,
                                  float scaleRatio) {
        super(activity,file, "GifReart");
        this.sampleCount = sampleCount;
        this.scaleRatio = scaleRatio;
    }

    @Override
    public final GifMakeJob createJob() {
        int sample = this.sampleCount;
        float scale = this.scaleRatio;
        // Each call makes a fresh task with the same settings.
        return new SizedGifTask(this.producingActivity, this.pickFile, sample, scale );
    }

    @Override
    public final String getKeyPrefix() {
        return "gifreart_single_purchase";
    }
}
