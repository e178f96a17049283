/*
 * Gives the producer base its job factory and a fixed purchase key; getKeyPrefix returns that
 * literal whatever prefix the constructor passed on to the base.
 */
package app.preload;

import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.reart.BaseProducingActivity;

import app.gif3.GifMakeJob;
import app.gif3.GifProducerBase;

/**
 * Produces concat jobs, each a BeltaLorEncoder tagged "BeltaLorPrdctor".
 */
public final class BeltaLorProducer extends GifProducerBase {
    @Override
    public final GifMakeJob createJob() {
        return new BeltaLorEncoder(producingActivity, pickFile, "BeltaLorPrdctor");
    }

    @Override
    public final String getKeyPrefix() {
        return "beltalor_single_purchase";
    }

    public BeltaLorProducer(BaseProducingActivity activity, PickFile pickFile, String keyPrefix) {
        super(activity, pickFile, keyPrefix);
    }
}
