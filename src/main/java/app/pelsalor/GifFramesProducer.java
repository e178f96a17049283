/*
 * Builds the final GIF from the items in the activity's recycler-view adapter. process walks the
 * visible frame items and picks a disposal method for each. It also decides whether a blank clear
 * frame goes before or after an item, then hands the list to GifEncoder. The encoder pulls bitmaps
 * through a BitmapLoader that uses this producer's canvas width and height. The blank frame is
 * written once as a PNG in the activity's temp folder and cached in clearFile; clearTask deletes
 * it.
 */
package app.pelsalor;

import android.graphics.Bitmap;

import collections.CollectionUtils;
import com.synonex.videoinspector.pelsalor.FrameAdapter;
import com.synonex.videoinspector.pelsalor.GifPelsaLorActivity;
import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.reart.BaseProducingActivity;
import gif.encode.ColorMatcher;
import gif.encode.EncodeFrame;
import gif.encode.GifEncoder;
import frames.FrameInfo;
import app.gif3.GifMakeJob;
import app.solbevel.ExtFrameInfo;
import app.solbevel.FrameSource;
import app.utils.BitmapSaver;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import app.media.Logger;
import app.util2.ObjectUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import com.bumptech.glide.Glide;

public final class GifFramesProducer extends GifMakeJob {
    /**
     * Blank canvas-sized PNG shared by every inserted clear frame; it is null until the first one
     * is needed.
     */
    public File clearFile;
    public final FrameSource frameFactory;
    public final GifPelsaLorActivity manageActivity;
    public final int width;
    public final int height;

    public GifFramesProducer(
            BaseProducingActivity producingActivity,
            PickFile pickFile,
            FrameSource factory
    ) {
        super(producingActivity, pickFile, "FrmMgrPrdctor");
        frameFactory = factory;
        // The cast requires the producing activity to be a GifPelsaLorActivity. Canvas size is
        // read once here and stays fixed for this job.
        manageActivity = (GifPelsaLorActivity) producingActivity;
        width = manageActivity.getCanvasWidth();
        height = manageActivity.getCanvasHeight();
    }

    @Override
    public final void clearTask() {
        // Drops the encoder reference and deletes the cached PNG. The field keeps the path, and
        // appendClearFrame rewrites the file when its length then reads 0.
        task = null;
        File clearFile = this.clearFile;
        if (clearFile != null) {
            //noinspection ResultOfMethodCallIgnored
            clearFile.delete();
        }
    }

    @Override
    public final void process(File outFile, com.bumptech.glide.c_2 requestListener) throws IOException {
        com.bumptech.glide.d_2.a = new androidx.media3.common.s_2(25);
        GifPelsaLorActivity activity = manageActivity;
        // One Glide bitmap pool serves both the encoder and the loader that decodes frames.
        BitmapPool bitmapPool = Glide.get(activity).getBitmapPool();
        BitmapLoader provider = new BitmapLoader(bitmapPool, this, 0);
        ColorMatcher colorMatcher = new ColorMatcher(1.0f);
        GifEncoder encoder = new GifEncoder(width, height, bitmapPool, provider, colorMatcher);
        task = encoder;

        // When the encoder is already terminated, nothing is encoded and onFileGenerated is not
        // called.
        if (encoder.terminated) {
            Logger.logInfo("FrmMgrPrdctor", "prepared but terminated");
            encoder.terminate();
        } else {
            // 0 is the GIF default: loop forever.
            encoder.loopCount = 0;
            // The size is only a capacity hint; the loop below reads the adapter's items, not
            // getFrames.
            int size = activity.getFrames().size();
            ArrayList<EncodeFrame> prepared = new ArrayList<>(size);

            for (AppendItem item : (List<AppendItem>) ((FrameAdapter) activity.getBinding().recyclerView.getAdapter()).items) {
                // Hidden items are skipped, as are items whose type is neither 222 nor 333.
                if (item.visible && item.isAppendFrame()) {
                    boolean before;
                    boolean after;
                    int disposal;
                    ExtFrameInfo source = item.source;
                    if (item instanceof AppendFrame) {
                        // Background 0: a GIF frame keeps its own disposal and asks for a clear
                        // frame before it (trimStart, which wins over trimEnd) or after it
                        // (trimEnd); any other frame gets disposal 2 and a clear frame before it.
                        // Nonzero background: disposal 1 and no clear frames.
                        if (((AppendFrame) item).background == 0) {
                            if (item instanceof AppendGifFrame) {
                                AppendGifFrame gifFrame = (AppendGifFrame) item;
                                if (gifFrame.trimStart) {
                                    after = false;
                                    before = true;
                                } else if (gifFrame.trimEnd) {
                                    before = false;
                                    after = true;
                                } else {
                                    before = false;
                                    after = false;
                                }
                                disposal = source.disposalMethod;
                            } else {
                                disposal = 2;
                                after = false;
                                before = true;
                            }
                        } else {
                            before = false;
                            after = false;
                            disposal = 1;
                        }
                    } else {
                        // Items that pass the type check without being an AppendFrame keep their
                        // source disposal and never get clear frames.
                        disposal = source.disposalMethod;
                        before = false;
                        after = false;
                    }

                    // No clear frame is placed at the very start, because appendClearFrame needs a
                    // previous frame to mark.
                    if (before && !prepared.isEmpty()) {
                        appendClearFrame(prepared);
                    }

                    // source.f becomes the encoded frame's file, and source.delayMs its delay.
                    prepared.add(new EncodeFrame(new FrameInfo(0, disposal, 0L, source.f), source.delayMs));

                    if (after) {
                        appendClearFrame(prepared);
                    }
                }
            }
            // drop a trailing clear frame
            EncodeFrame last = (EncodeFrame) CollectionUtils.last(prepared);
            // Example: if the last visible item is a GIF frame with trimEnd, a clear frame was
            // appended after it. It is removed here, so the GIF does not end on a blank frame.
            if (ObjectUtil.areEqual(last.frame.file, clearFile)) {
                if (prepared.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                prepared.remove(com.bumptech.glide.c_2.u(prepared));
            }

            onFileGenerated(requestListener, encoder.encode(prepared, outFile, requestListener), outFile);
        }
    }

    /**
     * Sets the last prepared frame's disposal to 1, then appends the blank frame with disposal 2
     * and a 1 ms delay. It does nothing when the last frame is already the blank one, so two clear
     * frames never sit side by side. prepared must not be empty; both call sites ensure this.
     */
    public final void appendClearFrame(ArrayList<EncodeFrame> prepared) {
        EncodeFrame last = (EncodeFrame) CollectionUtils.last(prepared);
        if (!ObjectUtil.areEqual(last.frame.file, this.clearFile)) {
            last.frame.disposalMethod = 1;

            File clearFile = this.clearFile;
            // The PNG is rewritten when there is none yet or its length is 10 bytes or less. For
            // example, after clearTask deletes the file, its length reads 0.
            if (clearFile == null || clearFile.length() <= 10L) {
                // A freshly created ARGB_8888 bitmap is fully transparent and is sized to the
                // canvas.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                clearFile = new File(manageActivity.getTempFile(), "clear_frame.png");
                BitmapSaver.savePng(bitmap, clearFile);
                this.clearFile = clearFile;
            }
            prepared.add(new EncodeFrame(new FrameInfo(0, 2, 0L, clearFile), 1L));
        }
    }

}
