/*
 * Compression job that adds up the byte size of each encoded frame through onTick, then in
 * makeMediaFile turns the finished GIF file into a preview sample. It parses the output and
 * attaches a preloader, a frame decoder and a GifPhotoTask to the activity's GIF view. It
 * estimates a display size from the average frame size and launches AddSampleCoroutine on the main
 * dispatcher to add the SampleInfo. getFrameCount caps the frames worked on at 100.
 */
package app.cylera;

import android.net.Uri;
import android.util.Size;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.synonex.videoinspector.compress.CyleRaActivity;
import com.synonex.videoinspector.gif.GifPhotoView;
import com.synonex.videoinspector.gif.MakeFile;
import com.synonex.videoinspector.gif.PickFile;

import java.io.File;

import app.lambdas.Dispatchers;
import app.lambdas.CoroutineLauncher;

import app.fentador.EstimatorSettings;

import app.ellavan.GifEstimator;

import app.gif.decoder.GifFrameDecoder;
import app.gif.decoder.GifPreloader;

import gif.parse.GifDescriptor;

import app.common.StringFormat;

import app.logging.LogWriter;

import app.media.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

import app.util2.AppUtils;
import app.util2.ReportUtil;
import app.util2.ResultKt;
import app.cylera.SampleMaker;

public final class CompressJob extends BaseGifCompressor {
    /**
     * Running byte total and frame count, both fed by onTick; makeMediaFile reads them to get the
     * average frame size.
     */
    public long totalFrameSize;
    public int processedFrames;
    public final CyleRaActivity compressActivity;
    public final SampleMaker holder;

    public CompressJob(CyleRaActivity activity, GifDescriptor descriptor, PickFile file, Size size, float quality, int maxFrames, SampleMaker holder) {
        super(activity, descriptor, file, size, quality, maxFrames);
        this.compressActivity = activity;
        this.holder = holder;
    }

    @Override
    public MakeFile makeMediaFile(File file) {
        long totalFrameSize = this.totalFrameSize;
        int processedFrames = this.processedFrames;
        // Integer average, so processedFrames must be above zero here; a zero count makes the long
        // division throw ArithmeticException.
        long avgSize = totalFrameSize / processedFrames;
        String msg = "avgFrameSize:" + avgSize + " processed:" + processedFrames;
        LogWriter env = Logger.logger;
        AppUtils.logInfo("comprsGprt", msg);

        Object result = ReportUtil.parseGif(file);
        ResultKt.throwOnFailure(result);
        GifDescriptor desc = (GifDescriptor) result;
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.activity);
        // The preloader is attached to the descriptor before the decoder and the wrapper are built
        // from it.
        desc.graphicControl = new GifPreloader(lifecycleScope, desc);
        GifPhotoView view = this.compressActivity.getBinding().gifPresentView.getGifView();
        GifFrameDecoder decoder = new GifFrameDecoder(desc);
        GifPhotoTask drawableWrapper = new GifPhotoTask(desc, view, decoder, 1);
        EstimatorSettings settings = GifEstimator.estimator;
        // estimate the output size from the average encoded frame size
        long estimatedTotal = avgSize * this.frameCount;
        // 30 MiB is 31,457,280 bytes, and the estimate uses the uncapped frameCount field.
        // Example: an average of 200,000 bytes times 100 frames is 20,000,000, below the limit, so
        // times 0.85 gives 17,000,000. An average of 400,000 gives 40,000,000, above the limit, so
        // times 0.95 gives 38,000,000.
        boolean isLargeFile = estimatedTotal > 30 * 1024 * 1024;
        double ratio = isLargeFile ? 0.95 : 0.85;
        long estimatedSize = (long) (estimatedTotal * ratio);
        String formatted = ResultKt.formatSize(1, estimatedSize);
        float quality = this.quality;
        int maxFrames = this.colorCount;
        Size size = this.targetSize;
        SampleInfo sampleInfo = new SampleInfo(drawableWrapper, formatted, quality, maxFrames, size, 32);
        AppUtils.logInfo("comprsGprt", sampleInfo.toString());
        CyleRaActivity activity = this.holder.activity;
        LifecycleCoroutineScope holderScope = LifecycleOwnerKt.getLifecycleScope(activity);
        CoroutineDispatcher scheduler = Dispatchers.DEFAULT;
        // The sample is added on the main thread in the holder activity's lifecycle scope, and
        // launch returns at once, so this method does not wait for it.
        CoroutineLauncher.launch(holderScope, Dispatchers.MAIN,
                new AddSampleCoroutine(null, activity, sampleInfo), 2);
        Uri uri = Uri.fromFile(file);
        return new MakeFile(uri, file);
    }

    @Override
    public int getFrameCount() {
        // Example: 240 frames give 100 and 60 frames give 60; the log line shows both the capped
        // and the full count.
        int cappedCount = Math.min(100, this.frameCount);
        String msg = StringFormat.concat("est frame count:", cappedCount, " size:", this.frameCount);
        LogWriter env = Logger.logger;
        AppUtils.logInfo("comprsGprt", msg);
        return cappedCount;
    }

    @Override
    public void onTick(long size) {
        // Each call adds one frame's size and raises the count by one; ProgressForwarder.G
        // forwards its value here.
        this.totalFrameSize += size;
        this.processedFrames++;
    }
}
