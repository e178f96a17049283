/*
 * Encodes the artwork's frame list into a GIF in the cache folder and, when encoding succeeds,
 * saves it to the device's image media store. exportGif checks the shared ArtworkState first. It
 * then builds a frame loader and a GifEncoder sized from the SampleInfo, with a ColorMatcher
 * tolerance taken from its dltE. For a reversed sequence it may trim a copy of the frame list.
 * After a successful encode outputFile is cleared, and the saved record is stored in ArtworkState
 * and passed to the callback; on failure the file is deleted.
 */
package app.ellavan;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import activityresult.AppContext;
import app.artwork.ArtworkState;
import collections.CollectionUtils;
import app.fentador.EstimatorSettings;
import gif.encode.ColorMatcher;
import gif.encode.EncodeFrame;
import gif.encode.FrameBitmapLoader;
import gif.encode.GifEncoder;
import app.media.GifMediaUtil;
import app.media.Logger;
import app.media.MediaLambda;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import app.util2.AppUtils;
import app.util2.ObjectUtil;

import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity;
import com.synonex.videoinspector.base.BaseActivityKt;
import com.synonex.videoinspector.gif.MakeFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import com.bumptech.glide.Glide;

public final class GifExporter {
    /**
     * Set to the encoder built by the latest export call.
     */
    public GifEncoder encoder;
    public boolean busy;
    /**
     * Holds the latest output path; set to null only after a successful save.
     */
    public File outputFile;

    public final BaseActivityKt activity;
    public final int repeatCount;
    public final SampleInfo source;

    public GifExporter(ArtworkPostDevActivity mActivity, SampleInfo recorder, int repeatCount) {
        this.activity = mActivity;
        this.source = recorder;
        this.repeatCount = repeatCount;
    }

    public final void exportGif(com.bumptech.glide.c_2 callback) throws IOException {
        // Rejects the export with IllegalArgumentException before any file or encoder is created.
        if (!ArtworkState.isInputValid()) {
            throw new IllegalArgumentException("overall verify failed");
        }
        SETTINGS.prepare();
        // The output name is the cache folder name, an underscore, a time-based suffix and .gif:
        // for folder abc and suffix S the file is art/abc_S.gif under that folder.
        String suffix = app.media.AppUtils.timeFileName();
        String folderName = ArtworkState.cacheFolder.getName();
        StringBuilder sb2 = new StringBuilder();
        sb2.append(folderName);
        sb2.append("_");
        sb2.append(suffix);
        sb2.append(".gif");
        String receiverName = sb2.toString();
        File folder = new File(ArtworkState.cacheFolder, "art");
        // The result of mkdir is not checked, so an existing art folder is fine.
        folder.mkdir();
        File output = new File(folder, receiverName);
        this.outputFile = output;
        SampleInfo recorder = this.source;
        int width = recorder.width;
        int height = recorder.height;
        // Whether a watermark is drawn depends only on the output size.
        boolean watermark = EstimatorSettings.hasWatermark(width, height);
        app.solbevel.Logger logger = Logger.logger;
        AppUtils.logInfo("gprdctor", "dimension:" + recorder.width + "x" + height + " hasWtermrk:" + watermark + " dltE:" + recorder.dltE + " save:" + output);
        Context context = AppContext.AppContextHolder.context;
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        ArrayPool arrayPool = Glide.get(context).getArrayPool();
        FrameBitmapLoader bitmapLoader = new FrameBitmapLoader(width, height, bitmapPool, arrayPool, watermark);
        GifEncoder encoder = new GifEncoder(width, height, bitmapPool, bitmapLoader, new ColorMatcher(recorder.dltE));
        this.encoder = encoder;
        // A freshly built encoder that already reports terminated is torn down without encoding
        // anything.
        if (!encoder.terminated) {
            encoder.loopCount = this.repeatCount;
            ArrayList<EncodeFrame> encodes = ArtworkState.redoList;
            // A head_reverse sequence with at least two frames is checked for a loop: when the
            // first and last frames come from the same file, new EncodeFrame copies are made, so
            // the changes below leave the shared redoList untouched.
            if (ObjectUtil.isEqual(ArtworkState.pickStage, "head_reverse") && encodes.size() > 1) {
                EncodeFrame firstFrame = (EncodeFrame) CollectionUtils.first(encodes);
                EncodeFrame lastFrame = (EncodeFrame) CollectionUtils.last(encodes);
                if (ObjectUtil.isEqual(firstFrame.frame.file, lastFrame.frame.file)) {
                    int size = encodes.size();
                    // With repeatCount 0 the repeated closing frame is dropped, so 5 frames become
                    // 4; otherwise all frames are kept.
                    if (this.repeatCount == 0)
                        size--;
                    AppUtils.logInfo("gprdctor", "adjust frame list size:" + size + " repeatTimes:" + this.repeatCount);
                    ArrayList<EncodeFrame> tmp = new ArrayList<>(size);
                    for (int i = 0; i < size; i++) {
                        EncodeFrame frame = (EncodeFrame) ArtworkState.redoList.get(i);
                        tmp.add(new EncodeFrame(frame.frame, frame.delayMs, frame.maxColorCount));
                    }
                    encodes = tmp;
                    // When the GIF repeats, the copied last frame gets a zero delay and
                    // limitNoZeroDelay cleared.
                    if (this.repeatCount > 0) {
                        lastFrame = (EncodeFrame) CollectionUtils.last(encodes);
                        lastFrame.limitNoZeroDelay = false;
                        lastFrame.delayMs = 0L;
                    }
                } else {
                    Object firstItem = CollectionUtils.first(encodes);
                    Object lastItem = CollectionUtils.last(encodes);
                    Logger.logError("gprdctor", firstItem + " no equals to " + lastItem);
                }
            }
            boolean success = encoder.encode(encodes, output, callback);
            // An output of 100 bytes or less is treated as a failed encode even when encode
            // reports success.
            if(success && output.length() > 100){
                String name = output.getName();
                String base = "image/";
                String ext = "gif";
                String mime = base.concat(ext);
                // API 29 and above use the external_primary volume URI; older releases use
                // EXTERNAL_CONTENT_URI.
                boolean scopedStorage = Build.VERSION.SDK_INT >= 29;
                Uri uri = scopedStorage ? MediaStore.Images.Media.getContentUri("external_primary") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                MakeFile savedFile = GifMediaUtil.finishSave(activity, output, name, GifMediaUtil.insertMediaRecord(activity, uri, name, mime, null), new MediaLambda(0, ext));
                this.outputFile = null;
                ArtworkState.makeFile = savedFile;
                int ww = width - height;
                // isWide is true only when width exceeds height by more than 18% of the height:
                // 1200x1000 gives 200/1000 = 0.2, so wide; 1100x1000 gives 0.1, so not.
                ArtworkState.isWide = ww > 0 && (float) ww / height > 0.18F;
                callback.J(savedFile);
            } else {
                Logger.logError("gprdctor", "delete file as failed");
                output.delete();
            }
        } else {
            AppUtils.logInfo("gprdctor", "prepared but terminated");
            encoder.terminate();
        }
    }

    /**
     * Shared by every exporter; prepare runs at the start of each export.
     */
    public static final EstimatorSettings SETTINGS = new EstimatorSettings(7, 0);

}
