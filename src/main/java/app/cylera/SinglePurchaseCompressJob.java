/*
 * Purchase-gated producer for direct compression. createJob builds a plain GifCompressor from the
 * stored settings and, unlike CompressJob, gives it no SampleMaker.
 */
package app.cylera;

import android.util.Size;

import com.synonex.videoinspector.compress.CyleRaActivity;
import com.synonex.videoinspector.gif.PickFile;

import app.gif3.FreeTrialGate;
import app.gif3.GifMakeJob;

import gif.parse.GifDescriptor;

public final class SinglePurchaseCompressJob extends FreeTrialGate {
    public final CyleRaActivity compressActivity;
    public final GifDescriptor viewModel;
    public final Size targetSize;
    public final float quality;
    public final int maxFrames;

    @Override
    public GifMakeJob createJob() {
        return new GifCompressor(compressActivity, viewModel, pickFile, targetSize, quality, maxFrames);
    }

    @Override
    public String getKeyPrefix() {
        // Constant prefix returned to FreeTrialGate for this flow.
        return "cylera_single_purchase";
    }

    /**
     * The file goes only to the super constructor, together with the fixed tag "CyleRa"; createJob
     * reads it back as pickFile.
     */
    public SinglePurchaseCompressJob(CyleRaActivity activity, GifDescriptor descriptor, PickFile file, Size size, float quality, int maxFrames) {
        super(activity, file, "CyleRa");
        this.compressActivity = activity;
        this.viewModel = descriptor;
        this.targetSize = size;
        this.quality = quality;
        this.maxFrames = maxFrames;
    }
}
