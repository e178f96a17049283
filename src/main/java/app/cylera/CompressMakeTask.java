/*
 * Producer for the sample-making flow. It skips the purchase check and builds a CompressJob that
 * carries the SampleMaker, so each finished output becomes a preview sample instead of being
 * opened. The constructor only stores the settings that createJob passes on.
 */
package app.cylera;

import android.util.Size;

import com.synonex.videoinspector.compress.CyleRaActivity;
import com.synonex.videoinspector.gif.MakeFile;
import com.synonex.videoinspector.gif.PickFile;

import app.gif3.GifMakeJob;
import app.gif3.GifProducerBase;

import gif.parse.GifDescriptor;
import app.cylera.SampleMaker;

public final class CompressMakeTask extends GifProducerBase {
    public final CyleRaActivity compressActivity;
    public final GifDescriptor viewModel;
    public final Size targetSize;
    public final float quality;
    public final int maxFrames;
    public final SampleMaker holder;

    public CompressMakeTask(CyleRaActivity activity, GifDescriptor descriptor, PickFile file, Size size, float quality, int maxFrames, SampleMaker holder) {
        super(activity, file, "CyleRa");
        this.compressActivity = activity;
        this.viewModel = descriptor;
        this.targetSize = size;
        this.quality = quality;
        this.maxFrames = maxFrames;
        this.holder = holder;
    }

    @Override
    public void launchVipCheck(boolean refresh) {
        // refresh is ignored; onPurchaseDone() always runs.
        onPurchaseDone();
    }

    @Override
    public GifMakeJob createJob() {
        // pickFile is the inherited field; the file given to the constructor goes only to super.
        return new CompressJob(compressActivity, viewModel, pickFile, targetSize, quality, maxFrames, holder);
    }

    /**
     * Left empty because the result is handled in CompressJob.makeMediaFile, which queues the
     * sample.
     */
    @Override
    public void openResult(MakeFile file) {
    }
}
