/*
 * Producer base for the GIF progress screen. It builds a GifProducer from the drawable currently
 * shown in the activity's gif view, names the purchase key prefix, and opens GifResultActivity for
 * a finished file.
 */
package app.jallerio;

import android.content.Intent;

import android.graphics.drawable.Drawable;
import app.gif.GifDrawableWrapper;
import app.gif.GifFrameRenderer;
import app.gif3.GifMakeJob;
import app.gif3.GifProducerBase;
import com.synonex.videoinspector.gif.GifResultActivity;
import com.synonex.videoinspector.gif.MakeFile;
import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.gifprogress.GifProgressActivity;

public final class GifProgressPurchaseFlow extends GifProducerBase {
    public final GifProgressActivity activity;
    public final SliderDrawer drawer;

    public GifProgressPurchaseFlow(GifProgressActivity gifProgressActivity, PickFile pickFile, SliderDrawer sliderDrawer) {
        super(gifProgressActivity, pickFile, "GifProgress");
        this.activity = gifProgressActivity;
        this.drawer = sliderDrawer;
    }

    @Override
    public final GifMakeJob createJob() {
        // Throws IllegalStateException when no drawable is set. The cast below throws
        // ClassCastException when the drawable is not a GifDrawableWrapper.
        GifFrameRenderer drawable = this.activity.getBinding$app_commMrktArmeabi_v7aWithadRelease().gifPresentView.getGifView().getDrawable();
        if (drawable == null) {
            throw new IllegalStateException("no gif drawable");
        }
        GifDrawableWrapper gifDrawable = (GifDrawableWrapper) drawable;
        return new GifProducer(this.producingActivity, this.pickFile, this.drawer, gifDrawable);
    }

    @Override
    public final String getKeyPrefix() {
        return "gifprogress_single_purchase";
    }

    @Override
    public final void openResult(MakeFile makeFile) {
        Intent intent = new Intent(this.producingActivity, GifResultActivity.class);
        intent.putExtra("make_file", makeFile);
        // The result screen opens with its progress bar turned off, and the made file is passed
        // under the make_file key.
        intent.putExtra("enable_progressbar", false);
        this.producingActivity.startActivity(intent);
    }
}
