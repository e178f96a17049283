/*
 * Purchase and free-trial gate for the round-corner feature, known to its base class as GifRudCor.
 * When asked for a job it creates a RoundCornerTask for the chosen file and drawable, and it keys
 * its single purchase with its own prefix.
 */
package app.roundcorner;

import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.roundcorner.GifRoundCornerActivity;

import app.gif3.FreeTrialGate;
import app.gif3.GifMakeJob;

public final class RoundCornerPurchaseFlow extends FreeTrialGate {
    public final GifRoundCornerActivity activity;
    public final RoundedGifDrawable drawable;


    public RoundCornerPurchaseFlow(GifRoundCornerActivity gifRoundCornerActivity, PickFile file, RoundedGifDrawable roundedGifDrawable) {
        super(gifRoundCornerActivity, file, "GifRudCor");
        this.activity = gifRoundCornerActivity;
        this.drawable = roundedGifDrawable;
    }

    @Override
    public final GifMakeJob createJob() {
        Object zeroSize = RoundCornerTask.ZERO_SIZE;
        return new RoundCornerTask(this.activity, this.pickFile, this.drawable);
    }

    @Override
    public final String getKeyPrefix() {
        return "gifrudcor_single_purchase";
    }

}
