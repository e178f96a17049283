/*
 * Re-encodes a GIF to a target size, colour quality and colour count. The process method first
 * checks a shared limit. It then decodes the source and wraps the decoder in a ScaledBitmapDecoder
 * that redraws or resizes frames as needed. It builds a GifEncoder, kept in task, and one
 * EncodeFrame per frame, then encodes to destFile and reports progress through a
 * ProgressForwarder. The clearTask method drops that encoder and resets the preloader counters.
 * Because frameCount is only set inside process, getFrameCount returns 0 before process has run.
 */
package app.cylera;

import android.util.Size;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import app.fentador.EstimatorSettings;
import app.gif.decoder.GifFrameDecoder;
import app.gif.decoder.GifPreloader;
import app.gif3.GifMakeJob;
import app.util2.AppUtils;
import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.reart.BaseProducingActivity;
import frames.FrameInfo;
import gif.encode.ColorMatcher;
import gif.encode.EncodeFrame;
import gif.encode.GifEncoder;
import gif.parse.Dimension;
import gif.parse.GifDescriptor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;

public abstract class BaseGifCompressor extends GifMakeJob {
    public final GifDescriptor settings;
    public final Size targetSize;
    public final float quality;
    public final int colorCount;
    public int frameCount;

    public BaseGifCompressor(BaseProducingActivity activity, GifDescriptor settings, PickFile desc, Size targetSize, float quality, int colorCount) {
        super(activity, desc, "comprsGprt");
        this.settings = settings;
        this.targetSize = targetSize;
        this.quality = quality;
        this.colorCount = colorCount;
    }

    @Override
    public final void clearTask() {
        task = null;
        // The counters belong to the shared settings' preloader, so they are reset together with
        // dropping the encoder.
        settings.graphicControl.resetCounters();
    }

    @Override
    public final void process(File destFile, final com.bumptech.glide.c_2 sink) throws IOException {
        COMPRESS_LIMIT.check();
        GifPreloader graphicControl = settings.graphicControl;
        graphicControl.shrinkAdvance();
        GifFrameDecoder frameDecoder = new GifFrameDecoder(settings);
        Dimension logicalSize = frameDecoder.dimensions;
        // True when the GIF's logical screen size equals the decoder's frame size; its negation is
        // logged as shouldRedraw and passed to the bitmap decoder.
        boolean sizeChanged = logicalSize.width == frameDecoder.width && logicalSize.height == frameDecoder.height;
        Size targetSize = this.targetSize;
        // True when the requested output size already equals the frame size; its negation is
        // logged as shouldResize and passed on.
        boolean scaleChanged = targetSize.getWidth() == frameDecoder.width && targetSize.getHeight() == frameDecoder.height;
        AppUtils.logInfo("comprsGprt", "gif dimension:" + logicalSize.width + "x" + logicalSize.height + " shouldRedraw:" + !sizeChanged + " shouldResize:" + !scaleChanged);
        BitmapPool pool = Glide.get(activity).getBitmapPool();
        ScaledBitmapDecoder bitmapDecoder = new ScaledBitmapDecoder(pool, logicalSize.width, logicalSize.height, !sizeChanged, !scaleChanged, this, frameDecoder);
        task = new GifEncoder(targetSize.getWidth(), targetSize.getHeight(), pool, bitmapDecoder, new ColorMatcher(quality));
        frameCount = frameDecoder.frameCount;
        // The loop bound comes from the overridable getFrameCount rather than the field, so a
        // subclass override decides how many frames are built.
        int count = getFrameCount();
        ArrayList<EncodeFrame> frames = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            FrameInfo reader = new FrameInfo(i, settings.getDisposal(i), 0L, frameDecoder.header.file);
            frames.add(new EncodeFrame(reader, frameDecoder.getFrameDelay(i), colorCount));
        }
        // The field is read again because clearTask can set it to null, and in that case nothing
        // is encoded or reported.
        GifEncoder task = this.task;
        if (task != null) {
            // An encoder already flagged as terminated is terminated again instead of encoding,
            // and onFileGenerated is not called.
            if (task.terminated) {
                AppUtils.logInfo("comprsGprt", "prepared but terminated");
                task.terminate();
            } else {
                onFileGenerated(sink, task.encode(frames, destFile, new ProgressForwarder(sink, this)), destFile);
            }
        }
    }

    public void onTick(long ts) {
    }

    public int getFrameCount() {
        return frameCount;
    }

    /**
     * Static, so every compressor shares it; process calls check on it before any decoding.
     */
    public static final EstimatorSettings COMPRESS_LIMIT = new EstimatorSettings(29, 0);
}
