/*
 * Encodes the frames chosen in the concat screen into one GIF file. It picks a renderer by
 * background mode, creates the encoder over the canvas size, then wraps each selected frame in a
 * source: the first frame of each GIF becomes a head source, the last a tail source, the rest
 * plain sources. All sources share one page list, which head sources add to and tail sources take
 * from as encoding advances, so the order of the frame list matters.
 */
package app.preload;

import com.synonex.videoinspector.base.BaseActivityKt;
import com.synonex.videoinspector.concat.BeltaLorActivity;
import com.synonex.videoinspector.gif.PickFile;

import app.gif.GifFrameRenderer;
import app.gif3.GifMakeJob;
import app.beltalor.FrameItem;
import app.beltalor.BeltaLorAlignPage;
import app.util2.AppUtils;

import collections.CollectionUtils;

import frames.FrameInfo;

import gif.encode.ColorMatcher;
import gif.encode.EncodeFrame;
import gif.encode.GifEncoder;

import gif.parse.GifDescriptor;
import gif.parse.GifFrame;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.Glide;

public final class BeltaLorEncoder extends GifMakeJob {
    @Override
    public final void process(File outFile, com.bumptech.glide.c_2 callback) throws IOException {
        AppUtils.logInfo("BeltaLorPrdctor", "start encoding");
        com.bumptech.glide.d_2.a = new androidx.media3.common.s_2(23);

        BeltaLorActivity activity = (BeltaLorActivity) this.activity;
        BitmapPool pool = Glide.get(activity).getBitmapPool();

        FrameRenderer decoder;
        // A non-zero background mode is used as the fill colour by ColorFrameRenderer; zero keeps
        // the transparent ARGB canvas.
        if (activity.getBgMode() != 0) {
            decoder = new ColorFrameRenderer(activity, pool);
        } else {
            decoder = new FrameRenderer(activity, pool);
        }

        GifEncoder encoder = new GifEncoder(activity.getCanvasWidth(), activity.getCanvasHeight(), pool, decoder, new ColorMatcher(1.0f));
        // The encoder is stored in task before the terminated check, so the job holds it even when
        // it stops at once.
        task = encoder;

        if (encoder.terminated) {
            AppUtils.logInfo("BeltaLorPrdctor", "prepared but terminated");
            encoder.terminate();
        } else {
            ArrayList<FrameItem> frameItems = activity.getFrameItems();
            ArrayList<FrameSource> sources = new ArrayList<>(frameItems.size());
            // One list shared by every source; it starts empty and is filled by head sources
            // during encoding.
            ArrayList<BeltaLorAlignPage> pages = new ArrayList<>(1);

            for (FrameItem item : frameItems) {
                int frameIndex = item.index;

                File originFile = pickFile.tempFile;

                GifFrameRenderer page = item.page;
                int disposal = page.getGifDrawable().getDisposal(frameIndex);

                FrameInfo frameInfo = new FrameInfo(frameIndex, disposal, 0L, originFile);
                long delayMs = item.timestamp;
                FrameSource source = new FrameSource(frameInfo, delayMs, pages);

                // Index 0 starts a new GIF, so the previous source, the last frame of the previous
                // GIF, gets disposal method 2, which in the GIF format restores its area to the
                // background before the next frame.
                if (frameIndex == 0) {
                    EncodeFrame lastSource = (EncodeFrame) CollectionUtils.lastOrNull(sources);
                    if (lastSource != null) {
                        lastSource.frame.disposalMethod = 2;
                    }

                    GifDescriptor descriptor = page.getGifDrawable();
                    // the copied descriptor shares the frames, so their cached data is dropped
                    for (GifFrame gifFrame : (List<GifFrame>) descriptor.frames) {
                        gifFrame.cache = null;
                        gifFrame.rawData = null;
                    }
                    GifDescriptor newDescriptor = new GifDescriptor(descriptor.headerSize, descriptor.screen, descriptor.colorTable, descriptor.loopCount, descriptor.frames, descriptor.file);
                    FrameInfo originFrame = source.frame;
                    source = new HeadFrameSource(newDescriptor, activity, source, originFrame, source.delayMs, source.frames);
                } else {
                    // For example a five-frame GIF gives a frame count of 5, so only index 4
                    // matches and becomes the tail; a one-frame GIF never reaches here because its
                    // only frame has index 0.
                    int lastFrameIndex = item.index + 1;
                    int frameCount = page.getFrameProvider().getFrameCount();

                    if (lastFrameIndex == frameCount) {
                        source = new TailFrameSource(source, frameInfo, source.delayMs, pages);
                    }
                }

                sources.add(source);
            }

            onFileGenerated(callback, encoder.encode(sources, outFile, callback), outFile);
        }
    }

    public BeltaLorEncoder(BaseActivityKt activity, PickFile pickFile, String tag) {
        super(activity, pickFile, tag);
    }
}
