package app.solbevel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.reart.BaseProducingActivity;
import com.synonex.videoinspector.reverse.SolbeVelActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.executor.ExecutorConfig;
import app.gif3.GifMakeJob;
import app.util2.AppUtils;
import gif.encode.ColorMatcher;
import gif.encode.EncodeFrame;
import gif.encode.GifEncoder;
import gif.parse.GifDescriptor;

/**
 * Producer of the reverse screen: encodes one cycle of the playback the screen shows, read from
 * the player's frame source. Without loop the cycle runs from the last frame down to the first
 * (ReverseGifJob); with loop it runs up to the last frame and back down to the second
 * (AppendReverseJob). Each frame's delay is divided by the speed of the direction it is played
 * in, as FrameDurationProvider does while previewing.
 */
public final class SolbeVelProducer extends GifMakeJob {
    public static final ExecutorConfig CONFIG = new ExecutorConfig(1, 0);
    public final FrameDurationProvider frameSource;
    public final GifDescriptor gifDescriptor;

    public SolbeVelProducer(BaseProducingActivity activity, PickFile pickFile, FrameDurationProvider frameSource) {
        super(activity, pickFile, "gifRevsePrdctor");
        this.frameSource = frameSource;
        this.gifDescriptor = frameSource.getGifDescriptor();
    }

    /**
     * Drops the encoder and zeroes the preloader's failure and slow counters for the next run.
     */
    @Override
    public final void clearTask() {
        this.task = null;
        FramePreloader preloader = this.frameSource.getPreloader();
        preloader.setFailureCount(0);
        preloader.setSlowCount(0);
    }

    /** Delay factor of a direction's speed; a speed of 0 or less keeps the frame's own delay. */
    private static float delayScale(float speed) {
        return speed <= 0f ? 1f : 1f / speed;
    }

    @Override
    public final void process(File output, com.bumptech.glide.c_2 progressReporter) throws IOException {
        AppUtils.logInfo("gifRevsePrdctor", "start encoding");
        CONFIG.prepare();
        FrameDurationProvider source = this.frameSource;
        source.getPreloader().shrinkAdvance();
        SolbeVelActivity activity = (SolbeVelActivity) this.activity;
        BitmapPool pool = Glide.get(activity).getBitmapPool();
        GifEncoder encoder = new GifEncoder(activity.getGifWidth(), activity.getGifHeight(), pool,
                new FrameBitmapSource(this, 0), new ColorMatcher(1.0F));
        this.task = encoder;
        if (encoder.terminated) {
            AppUtils.logInfo("gifRevsePrdctor", "prepared but terminated");
            encoder.terminate();
            return;
        }
        encoder.loopCount = this.gifDescriptor.loopCount;
        ArrayList<EncodeFrame> items = new ArrayList<>();
        FrameItemBuilder builder = new FrameItemBuilder(activity, this, items);
        int last = activity.getFrames().size() - 1;
        // "forward" on this screen walks toward frame 0 and plays at playbackRate; the other
        // direction plays at zoomScale (see FrameDurationProvider).
        float towardFirst = delayScale(activity.getPlaybackRate());
        float towardLast = delayScale(activity.getZoomScale());
        if (activity.getLoop()) {
            for (int i = 0; i <= last; i++) {
                builder.invoke(i, towardLast);
            }
            for (int i = last - 1; i >= 1; i--) {
                builder.invoke(i, towardFirst);
            }
        } else {
            for (int i = last; i >= 0; i--) {
                builder.invoke(i, towardFirst);
            }
        }
        this.onFileGenerated(progressReporter, encoder.encode(items, output, progressReporter), output);
    }
}
