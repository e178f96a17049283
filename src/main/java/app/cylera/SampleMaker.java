/*
 * Keeps the compression choices for one activity: output size, colour amount, quality and the
 * source scale used for the ratio. startCompression closes the panel, cancels any running producer
 * and installs and launches a new SinglePurchaseCompressJob. showProgress writes the width, height
 * and ratio labels and records outputSize, which later compressions read. Until then outputSize is
 * 0×0, colours 256 and quality 0.4.
 */
package app.cylera;

import android.util.Size;
import android.widget.TextView;

import app.gif3.GifProducerBase;
import app.util2.AppUtils;
import com.synonex.videoinspector.compress.CyleRaActivity;
import com.synonex.videoinspector.gif.PickFile;
import gif.parse.GifDescriptor;

public final class SampleMaker {
    public final CyleRaActivity activity;
    public Size outputSize;
    public int colorAmount;
    public float quality;
    public float sourceScale;

    public SampleMaker(CyleRaActivity cyleRaActivity) {
        this.activity = cyleRaActivity;
        this.outputSize = new Size(0, 0);
        this.colorAmount = 256;
        this.quality = 0.4f;
    }


    public final void startCompression(CyleRaActivity activity, GifDescriptor settings, PickFile file, Size outputSize, float quality, int colorAmount) {
        // The panel close and reset go through the maker's own activity, while the producer is
        // read from and stored on the activity argument.
        this.activity.getBinding().panel.views.closeButton.performClick();
        AppUtils.logInfo("SampleMakerCtrl", "perform overall");
        GifProducerBase producer = activity.producer;
        // A job stored by an earlier call on the same activity is cancelled before it is replaced.
        if (producer != null) {
            producer.cancelJob();
        }
        SinglePurchaseCompressJob singlePurchaseCompressJob = new SinglePurchaseCompressJob(activity, settings, file, outputSize, quality, colorAmount);
        this.activity.getBinding().panel.reset();
        // The new job is stored before launch so that the next call can cancel it.
        activity.producer = singlePurchaseCompressJob;
        singlePurchaseCompressJob.launchVipCheck(false);
    }


    public final void showProgress(CyleRaActivity activity, int width, int height) {
        TextView widthView = activity.getBinding().widthText;
        widthView.setText(String.valueOf(width));
        TextView heightView = activity.getBinding().heightText;
        heightView.setText(String.valueOf(height));
        TextView ratioView = activity.getBinding().ratioText;
        // The ratio is width as a percentage of sourceScale: width 320 with sourceScale 640 gives
        // 50%.
        int round = AppUtils.roundToInt(width / this.sourceScale * 100.0f);
        ratioView.setText(round + "%");
        this.outputSize = new Size(width, height);
    }
}
