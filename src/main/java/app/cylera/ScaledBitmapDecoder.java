/*
 * Frame source for GIF encoding that fills pooled bitmaps from a GifFrameDecoder. decodeFile takes
 * a bitmap of the target size from the pool and decodes frame index into it synchronously. When
 * smoothing or filtering is on, it passes that bitmap and an output-sized one to Smooth.a, returns
 * the result and puts the source bitmap back in the pool.
 */
package app.cylera;

import android.graphics.Bitmap;

import com.schokoladenbrown.Smooth;

import java.io.File;

import app.lambdas.CoroutineLauncher;

import gif.encode.EncodeFrame;
import gif.encode.FrameDecoder;

import app.gif.decoder.GifFrameDecoder;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class ScaledBitmapDecoder implements FrameDecoder {
    public final BitmapPool bitmapPool;
    public final int targetWidth;
    public final int targetHeight;
    public final boolean useSmooth;
    public final boolean useFilter;
    public final BaseGifCompressor job;
    public final GifFrameDecoder frameStore;

    public ScaledBitmapDecoder(BitmapPool bitmapPool, int width, int height, boolean smooth, boolean filter, BaseGifCompressor job, GifFrameDecoder frameStore) {
        this.bitmapPool = bitmapPool;
        this.targetWidth = width;
        this.targetHeight = height;
        this.useSmooth = smooth;
        this.useFilter = filter;
        this.job = job;
        this.frameStore = frameStore;
    }


    public Bitmap decodeFile(File fileToDecode, int index) {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        int width = this.targetWidth;
        int height = this.targetHeight;
        BitmapPool pool = this.bitmapPool;
        // ARGB_8888 bitmap at the decode size, reused from the pool when a matching one is there.
        Bitmap curFrame = pool.get(width, height, config);
        // runBlocking holds this thread until the decode coroutine finishes, so curFrame is filled
        // before it is scaled or returned.
        CoroutineLauncher.runBlocking(new DecodeBitmapCoroutine(this.frameStore, index, curFrame, null));
        // rescale into a bitmap of the output size and recycle the source frame
        if (this.useSmooth || this.useFilter) {
            BaseGifCompressor job = this.job;
            int outW = job.targetSize.getWidth();
            int outH = job.targetSize.getHeight();
            Bitmap outBitmap = pool.get(outW, outH, config);
            Bitmap smoothFrame = Smooth.a(curFrame, outBitmap);
            // curFrame goes back to the pool only in this branch; in the other path it is handed
            // to the caller.
            pool.put(curFrame);
            return smoothFrame;
        }
        return curFrame;
    }

    @Override
    public Bitmap getFrame(EncodeFrame frame, int sampleSize) {
        File source = frame.frame.file;
        // The second argument is used as the frame index into frameStore.
        return decodeFile(source, sampleSize);
    }

    @Override
    public boolean isCancelled() {
        return false;
    }
}
