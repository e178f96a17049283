/*
 * Supplies the FreeTrialGate base with the work it guards. createJob builds a new GifReartProducer
 * from the activity, the picked file and the renderer on each call, and getKeyPrefix returns the
 * fixed prefix used for this gate's keys.
 */
package app.gif3;

import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.reart.GifReArtActivity;

public final class GifReartSinglePurchase extends FreeTrialGate {
    public final GifReArtRenderer config;

    public GifReartSinglePurchase(GifReArtActivity gifReArtActivity, PickFile pickFile, GifReArtRenderer gifReArtRenderer) {
        super(gifReArtActivity, pickFile, "GifReart");
        this.config = gifReArtRenderer;
    }

    @Override
    public final GifMakeJob createJob() {
        GifReartProducer gifReartProducer;
        gifReartProducer = new GifReartProducer(this.producingActivity, this.pickFile, this.config);
        return gifReartProducer;
    }

    @Override
    public final String getKeyPrefix() {
        return "gifreart_single_purchase";
    }
}
