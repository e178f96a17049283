/*
 * Encodes the repeat activity's arranged frame sequence into a GIF file. process suppresses the
 * frame timer's preloader, builds a GifEncoder at the activity's GIF size and turns each arranged
 * Frame into an EncodeFrame whose delay is the source delay times the frame's speed. It may then
 * rewrite disposal methods before encoding to the target file and reporting through
 * onFileGenerated. clearTask drops the encoder held in task and zeroes the preloader's failure and
 * slow counts.
 */
package app.gif.repeat;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import app.executor.ExecutorConfig;
import app.pelsalor.BitmapLoader;
import app.solbevel.ExtFrameInfo;
import app.solbevel.FrameSource;
import app.gif3.GifMakeJob;
import app.util2.AppUtils;

import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.reart.BaseProducingActivity;
import com.synonex.videoinspector.snippet.repeat.GifSnippetRepeatActivity;

import frames.FrameInfo;

import gif.encode.ColorMatcher;
import gif.encode.EncodeFrame;
import gif.encode.GifEncoder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import com.bumptech.glide.Glide;

public final class SnippetRepeatProducer extends GifMakeJob {
    public static final ExecutorConfig defaultOptions = new ExecutorConfig(2 * 2, 0);
    /**
     * Shared with the activity's playback; its preloader is suppressed during encoding and its
     * counters are reset in clearTask.
     */
    public final SnippetFrameTimer frameTimer;

    public SnippetRepeatProducer(BaseProducingActivity activity, PickFile pickedFile, SnippetFrameTimer frameTimer) {
        super(activity, pickedFile, "SniptReptPrdctor");
        this.frameTimer = frameTimer;
    }

    @Override
    public final void clearTask() {
        this.task = null;
        this.frameTimer.getPreloader().setFailureCount(0);
        this.frameTimer.getPreloader().setSlowCount(0);
    }

    @Override
    public final void process(File targetFile, com.bumptech.glide.c_2 sizeReporter) throws IOException {
        AppUtils.i("SniptReptPrdctor", "start encoding");
        defaultOptions.prepare();
        final FrameSource frameSource = this.frameTimer;
        frameSource.getPreloader().setSuppressed(true);

        GifSnippetRepeatActivity activity = (GifSnippetRepeatActivity) this.activity;
        BitmapLoader loader = new BitmapLoader(activity, this, 1);
        int width = activity.getGifWidth();
        int height = activity.getGifHeight();
        BitmapPool bitmapPool = Glide.get(activity).getBitmapPool();
        ColorMatcher colorComparer = new ColorMatcher(1.0F);
        GifEncoder encoder = new GifEncoder(width, height, bitmapPool, loader, colorComparer);
        // Stored before the terminated check, so task refers to this encoder on both branches.
        this.task = encoder;
        // If the encoder is already marked terminated right after construction, it is terminated
        // and nothing is encoded or reported.
        if (encoder.terminated) {
            AppUtils.i("SniptReptPrdctor", "prepared but terminated");
            encoder.terminate();
        } else {
            encoder.loopCount = frameSource.getGifDescriptor().loopCount;
            ArrayList arrangedFrames = activity.getArrangedFrames();
            int frameTotal = arrangedFrames.size();
            ArrayList targetList = new ArrayList(frameTotal);
            Iterator iterator = arrangedFrames.iterator();
            // loop each frame element
            while (iterator.hasNext()) {
                Frame frame = (Frame) iterator.next();
                int index = frame.index;
                ExtFrameInfo extFrameInfo = (ExtFrameInfo) activity.getFrames().get(index);
                // A fresh FrameInfo is built for each arranged entry, so a source frame repeated
                // in the sequence gets separate objects and the disposal changes below leave
                // activity.getFrames() untouched.
                FrameInfo frameInfo = new FrameInfo(
                        index,
                        extFrameInfo.disposalMethod,
                        0L,
                        extFrameInfo.f
                );
                // Example: delayMs 100 at speed 0.5 gives 50; delayMs 33 at speed 1.5 gives 49.5,
                // which is truncated to 49.
                long delay = (long) (extFrameInfo.delayMs * frame.speed);
                targetList.add(new EncodeFrame(frameInfo, delay));
            }

            findLastBlock:
            {
                // Only the first frame with disposal 2 or 3 triggers the pass below, which then
                // covers the whole list and leaves the block. The log after the block runs only
                // when the list is empty or no frame has disposal 2 or 3.
                if (!targetList.isEmpty()) {
                    iterator = targetList.iterator();
                    // loop EncodeFrame element
                    while (iterator.hasNext()) {
                        EncodeFrame encodeFrame = (EncodeFrame) iterator.next();
                        int method = encodeFrame.frame.disposalMethod;
                        // if the disposal method is 2 or 3
                        if (method == 2 || method == 3) {
                            int lastIndex = com.bumptech.glide.c_2.u(targetList);
                            int size = com.bumptech.glide.c_2.u(activity.getFrames());
                            int listSize = targetList.size();
                            // loop the targetList
                            for (int i = 0; i < listSize; ++i) {
                                // refer to frameInfo of each EncodeFrame in targetList
                                FrameInfo frameInfo = ((EncodeFrame) targetList.get(i)).frame;
                                // if this is not the last entry of the targetList
                                if (lastIndex > i) {
                                    // if the size is equal to the frame index
                                    if (size == frameInfo.index) {
                                        // set the disposal method to 2
                                        frameInfo.disposalMethod = 2;
                                        AppUtils.i("SniptReptPrdctor", "set index[" + i + "] of " + lastIndex + " background");
                                    }
                                } else if (size > frameInfo.index) {
                                    // set the disposal method to 1
                                    frameInfo.disposalMethod = 1;
                                    AppUtils.i("SniptReptPrdctor", "set last frame disposal none");
                                }
                            }
                            break findLastBlock;
                        }
                    }
                }
                AppUtils.i("SniptReptPrdctor", "no disposal abandon frame");
            }

            // The cursor is moved to -1 before encoding; the value encode returns and the target
            // file are then passed with the size reporter to onFileGenerated.
            activity.setCursor(-1);
            this.onFileGenerated(sizeReporter, encoder.encode(targetList, targetFile, sizeReporter), targetFile);
        }
    }
}
