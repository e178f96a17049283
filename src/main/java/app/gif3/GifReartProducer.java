/*
 * Encodes the edited GIF into a file. process builds a GifFrameDecoder over the parsed descriptor,
 * a FrameRenderer that applies the redraw, crop and transform taken from config, and a GifEncoder
 * sized for the cropped and possibly rotated output. It then builds one EncodeFrame per source
 * frame, carrying that frame's disposal code and its speed-scaled delay, and hands the list to the
 * encoder. The encoder is kept in task while it exists, and clearTask drops it and resets the
 * preloader's counters.
 */
package app.gif3;

import android.graphics.Rect;

import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.reart.BaseProducingActivity;
import com.synonex.videoinspector.reart.GifReArtActivity;

import app.artwork.ArtworkState;
import app.common.StringFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import frames.FrameInfo;
import app.gif.decoder.GifFrameDecoder;
import app.gif.decoder.GifPreloader;
import gif.encode.ColorMatcher;
import gif.encode.EncodeFrame;
import gif.encode.GifEncoder;
import app.quateto.pick.ViewStateHelper;
import app.util2.AppUtils;
import gif.parse.GifDescriptor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import com.bumptech.glide.Glide;

public final class GifReartProducer extends GifMakeJob {
    /**
     * Its type, 22 here, picks which of two settings process installs before encoding starts.
     */
    public static final ViewStateHelper variant = new ViewStateHelper(22, 0);
    public final GifReArtRenderer config;
    public final GifDescriptor decoder;

    public GifReartProducer(BaseProducingActivity activity, PickFile pickFile, GifReArtRenderer gifReArtRenderer) {
        super(activity, pickFile, "gifreartPrdctor");
        this.config = gifReArtRenderer;
        this.decoder = gifReArtRenderer.getDescriptor();
    }

    @Override
    public final void process(File file, com.bumptech.glide.c_2 callback) throws IOException {
        long frameDuration;
        AppUtils.logInfo("gifreartPrdctor", "start normal encoding");
        switch (variant.type) {
            case 22:
                com.bumptech.glide.d_2.a = new androidx.media3.common.s_2(27);
                break;
            default:
                com.bumptech.glide.d_2.a = new androidx.media3.common.s_2(28);
                break;
        }
        GifPreloader preloader = this.decoder.graphicControl;
        (preloader == null ? null : preloader).shrinkAdvance();
        GifFrameDecoder gifFrameDecoder = new GifFrameDecoder(this.decoder);
        int imageWidth = gifFrameDecoder.dimensions.width;
        int imageHeight = gifFrameDecoder.dimensions.height;
        int outputWidth = gifFrameDecoder.width;
        int outputHeight = gifFrameDecoder.height;
        // A redraw is needed only when the decoded image size differs from the decoder's output
        // size. For example, a 200x100 image with a 300x100 output sets shouldRedraw.
        boolean shouldRedraw = (imageWidth == outputWidth && imageHeight == outputHeight) ? false : true;
        AppUtils.logInfo("gifreartPrdctor", StringFormat.newBuilder("image dimension:", imageWidth, "x", imageHeight, " frameCount:").append(gifFrameDecoder.frameCount).append(" shouldRedraw:").append(shouldRedraw).toString());
        GifReArtActivity reArtActivity = (GifReArtActivity) this.activity;
        GifReArtState gifReArtState = reArtActivity.getController();
        Rect cropRect = gifReArtState.cropRect;
        BitmapPool bitmapPool = Glide.get(reArtActivity).getBitmapPool();
        // Cropping applies only when the state enables it and the crop rect has positive area.
        boolean cropped = gifReArtState.cropEnabled && !cropRect.isEmpty();
        FrameRenderer frameRenderer = new FrameRenderer(imageWidth, imageHeight, shouldRedraw, outputWidth, outputHeight, this, gifFrameDecoder, cropped, cropRect, bitmapPool);
        // The crop size replaces the output size only after the renderer is built, so the renderer
        // still gets the uncropped output size for its redraw bitmap.
        if (cropped) {
            outputWidth = cropRect.width();
            outputHeight = cropRect.height();
        }
        int encodeHeight;
        // After this branch, outputHeight holds the encoder's first dimension and encodeHeight its
        // second. A 100x50 crop becomes (50, 100) when rotated 90 degrees and stays (100, 50)
        // otherwise.
        if (ArtworkState.isRotated90(reArtActivity.getRotation())) {
            encodeHeight = outputWidth;
        } else {
            encodeHeight = outputHeight;
            outputHeight = outputWidth;
        }
        GifEncoder gifEncoder = new GifEncoder(outputHeight, encodeHeight, bitmapPool, frameRenderer, new ColorMatcher(0.4f));
        // The encoder is stored in task before the terminated check, so it can be reached through
        // task while it exists.
        this.task = gifEncoder;
        // An encoder that is already terminated when built is terminated again, and process
        // returns without encoding or calling onFileGenerated.
        if (gifEncoder.terminated) {
            AppUtils.logInfo("gifreartPrdctor", "prepared but terminated");
            gifEncoder.terminate();
            return;
        }
        int loopCount = reArtActivity.getLoopCount();
        // When the chosen loop count equals the target count, the decoder's cacheSize is used
        // instead; otherwise the chosen count is kept.
        if (loopCount == reArtActivity.getTargetLoopCount()) {
            loopCount = gifFrameDecoder.cacheSize;
        } else {
            androidx.media3.common.util.c_2.C("apply repeatCount:", loopCount, "gifreartPrdctor");
        }
        gifEncoder.loopCount = loopCount;
        ArrayList arrayList = new ArrayList(gifFrameDecoder.frameCount);
        // The playback speed of the preview view scales every frame delay below.
        float speed = reArtActivity.getBinding$app_commMrktArmeabi_v7aWithadRelease().gifPresentView.getGifView().getSpeed();
        int index = 0;
        while (index < gifFrameDecoder.frameCount) {
            File frameFile = this.pickFile.tempFile;
            int disposal = this.decoder.getDisposal(index);
            FrameInfo frameInfo = new FrameInfo(index, disposal, 0L, frameFile);
            long frameDelay = gifFrameDecoder.getFrameDelay(index);
            // A speed of exactly 1 keeps the decoder's delay. Any other speed multiplies the delay
            // and rounds it, so a delay of 100 becomes 50 at speed 0.5 and 150 at speed 1.5.
            if (speed != 1.0f) {
                double scaledDelay = frameDelay * speed;
                // frameDelay is a long, so the product is NaN only when speed is NaN, and that
                // case is rejected instead of being rounded.
                if (Double.isNaN(scaledDelay)) {
                    throw new IllegalArgumentException("Cannot round NaN value.");
                }
                frameDuration = Math.round(scaledDelay);
            } else {
                frameDuration = frameDelay;
            }
            arrayList.add(new EncodeFrame(frameInfo, frameDuration));
            index++;
        }
        // encode receives every frame, the target file and the callback, and its result goes with
        // the file to onFileGenerated.
        onFileGenerated(callback, gifEncoder.encode(arrayList, file, callback), file);
    }

    @Override
    public final void clearTask() {
        this.task = null;
        GifPreloader gifPreloader = this.decoder.graphicControl;
        if (gifPreloader == null) {
            gifPreloader = null;
        }
        gifPreloader.resetCounters();
    }
}
