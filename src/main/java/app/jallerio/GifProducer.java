/*
 * Job that re-encodes the GIF shown in the drawable wrapper into a new file, with a progress
 * slider drawn on every frame. process decodes the source through GifFrameDecoder and builds a
 * GifFrameRenderer that draws each frame together with the SliderDrawer progress. It hands that
 * renderer to a GifEncoder, stores the encoder as task, and reports the encoded result through
 * onFileGenerated. clearTask drops that encoder and resets the counters of the source's preloader.
 */
package app.jallerio;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import app.common.StringFormat;
import app.gif.GifDrawableWrapper;
import app.gif.decoder.GifFrameDecoder;
import app.gif.decoder.GifPreloader;
import app.gif3.GifMakeJob;
import app.logging.LogWriter;
import app.media.Logger;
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
import com.bumptech.glide.Glide;

public final class GifProducer extends GifMakeJob {

    public final SliderDrawer drawer;

    public final GifDrawableWrapper gifDrawable;

    /**
     * Taken from the wrapper once at construction; both process and clearTask work on its
     * graphicControl.
     */
    public final GifDescriptor source;

    public GifProducer(BaseProducingActivity baseProducingActivity, PickFile pickFile, SliderDrawer sliderDrawer, GifDrawableWrapper gifDrawableWrapper) {
        super(baseProducingActivity, pickFile, "gifproPrdctor");
        this.drawer = sliderDrawer;
        this.gifDrawable = gifDrawableWrapper;
        this.source = gifDrawableWrapper.getDescriptor();
    }

    @Override
    public final void clearTask() {
        this.task = null;
        GifPreloader gifPreloader = this.source.graphicControl;
        if (gifPreloader == null) {
            gifPreloader = null;
        }
        gifPreloader.resetCounters();
    }

    @Override
    public final void process(File file, com.bumptech.glide.c_2 requestManager) throws IOException {
        boolean z;
        com.bumptech.glide.d_2.a = new androidx.media3.common.s_2(26);
        GifDescriptor gifDescriptor = this.source;
        GifPreloader gifPreloader = gifDescriptor.graphicControl;
        if (gifPreloader == null) {
            gifPreloader = null;
        }
        gifPreloader.shrinkAdvance();
        GifFrameDecoder gifFrameDecoder = new GifFrameDecoder(gifDescriptor);
        int i = gifFrameDecoder.frameCount;
        Dimension dimensions = gifFrameDecoder.dimensions;
        int i2 = dimensions.width;
        int i3 = dimensions.height;
        int i4 = gifFrameDecoder.width;
        int i5 = gifFrameDecoder.height;
        // Compares the descriptor size with the decoder size; when they differ, the renderer draws
        // through the drawable's matrix. Example: a 480x270 image decoded at 240x135 sets z to
        // true, while 240x135 on both sides sets it false.
        if (i2 == i4 && i3 == i5) {
            z = false;
        } else {
            z = true;
        }
        String message = StringFormat.joinValues("image dimension:", i2, "x", i3, " frameCount:").append(i).append(" shouldRedraw:")
                .append(z).toString();
        LogWriter logger = Logger.logger;
        String tag = "gifproPrdctor";
        AppUtils.logInfo(tag, message);
        BitmapPool pool = Glide.get(this.activity).getBitmapPool();
        // The source size (i2 x i3) sizes the renderer's frame bitmap. The decoder size (i4 x i5)
        // sizes each output frame and the encoder.
        GifFrameRenderer renderer = new GifFrameRenderer(i, i2, i3, pool, i4, i5, z, this, gifFrameDecoder);
        ColorMatcher colorMatcher = new ColorMatcher(1.0f);
        GifEncoder encoder = new GifEncoder(i4, i5, pool, renderer, colorMatcher);
        // Stored before the terminated check, so task points at this encoder even on the
        // early-return path.
        this.task = encoder;
        // If the encoder is already terminated, nothing is encoded and onFileGenerated is not
        // called.
        if (encoder.terminated) {
            AppUtils.logInfo(tag, "prepared but terminated");
            encoder.terminate();
            return;
        }
        // The decoder's cacheSize becomes the output loop count, which is logged as repeatCount.
        int i6 = gifFrameDecoder.cacheSize;
        AppUtils.logInfo(tag, "repeatCount:" + i6);
        encoder.loopCount = i6;

        // One entry per source frame, in index order, each with its own disposal and delay. All
        // point at the source GIF file and have a timestamp of 0.
        ArrayList frames = new ArrayList(i);
        for (int i7 = 0; i7 < i; i7++) {
            File file2 = gifDescriptor.file;
            int disposal = gifDescriptor.getDisposal(i7);
            FrameInfo frameInfo = new FrameInfo(i7, disposal, 0L, file2);
            long frameDelay = gifFrameDecoder.getFrameDelay(i7);
            frames.add(new EncodeFrame(frameInfo, frameDelay));
        }
        // file serves both as the encode target and as the file passed to onFileGenerated along
        // with the encoder's return value.
        onFileGenerated(requestManager, encoder.encode(frames, file, requestManager), file);
    }
}
