/*
 * Encodes a GIF whose every frame is redrawn with rounded corners. process decodes the source
 * descriptor and builds a GifFrameRenderer that produces each output frame. It also builds a
 * GifEncoder sized to the decoder's frame size. The encoder then gets one EncodeFrame per source
 * frame, carrying that frame's disposal and delay. The encoder is kept in task so that clearTask
 * can drop it and reset the preloader's counters.
 */
package app.roundcorner;

import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.roundcorner.GifRoundCornerActivity;

import app.executor.ExecutorConfig;
import app.gif3.GifMakeJob;
import app.gif.decoder.GifFrameDecoder;
import app.gif.decoder.GifPreloader;
import gif.encode.ColorMatcher;
import gif.encode.EncodeFrame;
import gif.encode.GifEncoder;
import app.logging.LogWriter;
import app.media.Logger;
import app.util2.AppUtils;
import app.common.StringFormat;
import frames.FrameInfo;
import gif.parse.Dimension;
import gif.parse.GifDescriptor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class RoundCornerTask extends GifMakeJob {
    public final GifDescriptor gifSource;
    public final RoundedGifDrawable drawable;
    public static final ExecutorConfig ZERO_SIZE = new ExecutorConfig(0, 0);

    public RoundCornerTask(GifRoundCornerActivity gifRoundCornerActivity, PickFile file, RoundedGifDrawable roundedGifDrawable) {
        super(gifRoundCornerActivity, file, "RudCorPrdctor");
        this.drawable = roundedGifDrawable;
        this.gifSource = roundedGifDrawable.getDescriptor();
    }

    @Override
    public final void clearTask() {
        task = null;
        GifPreloader preloader = gifSource.graphicControl;
        (preloader != null
                ? preloader
                : null).resetCounters();
    }


    @Override
    public final void process(File file, com.bumptech.glide.c_2 callback) throws IOException {
        // Shared static state, reset at the start of each run.
        ZERO_SIZE.reset();
        GifPreloader preloader = gifSource.graphicControl;
        (preloader == null
                ? null
                : preloader).shrinkAdvance();
        // 开始roundcorner编码
        GifFrameDecoder parser = new GifFrameDecoder(gifSource);
        Dimension dimension = parser.dimensions;
        int targetWidth = dimension.width;
        int targetHeight = dimension.height;
        int frameWidth = parser.width;
        int frameHeight = parser.height;
        // A redraw is needed when the descriptor size differs from the decoder's frame size, for
        // example 400x300 against 200x150. The renderer then draws each frame through the
        // drawable's matrix into a frameWidth by frameHeight bitmap, which is the size the encoder
        // is built with.
        boolean shouldRedraw = targetWidth != frameWidth || targetHeight != frameHeight;
        int frameCount = parser.frameCount;
        String message = StringFormat
                .join("image dimension:", targetWidth, "x", targetHeight, " frameCount:")
                .append(frameCount)
                .append(" shouldRedraw:")
                .append(shouldRedraw).toString();
        LogWriter logTarget = Logger.logger;
        AppUtils.logInfo("RudCorPrdctor", message);

        GifRoundCornerActivity roundCornerActivity = ((GifRoundCornerActivity) activity);
        BitmapPool bitmapPool = Glide.get(roundCornerActivity).getBitmapPool();
        GifFrameRenderer responsible = new GifFrameRenderer(
                roundCornerActivity, targetWidth, targetHeight, this,
                shouldRedraw, frameWidth, frameHeight, bitmapPool, parser);

        ColorMatcher colorMatcher = new ColorMatcher(1f);
        GifEncoder encoder = new GifEncoder(frameWidth, frameHeight, bitmapPool, responsible, colorMatcher);
        // Stored before the terminated check so that clearTask can reach the encoder even when it
        // is terminated at once.
        task = encoder;
        if (encoder.terminated) {
            AppUtils.logInfo("RudCorPrdctor", "prepared but terminated");
            encoder.terminate();
        } else {
            // Keeps the source GIF's loop count.
            encoder.loopCount = gifSource.loopCount;
            ArrayList<EncodeFrame> frames = new ArrayList<>(frameCount);
            for (int index = 0; index < frameCount; index++) {
                // Every frame entry refers to the same picked temp file; entries differ only by
                // index, disposal and delay.
                File frameFile = pickFile.tempFile;
                int disposal = gifSource.getDisposal(index);
                FrameInfo info = new FrameInfo(index, disposal, 0L, frameFile);
                long delay = parser.getFrameDelay(index);
                frames.add(new EncodeFrame(info, delay));
            }
            onFileGenerated(callback, encoder.encode(frames, file, callback), file);
        }
    }
}
