/*
 * Feeds output frames to the GIF encoder; GifProducer.process builds the encoder with this class
 * as its frame decoder. For each index it runs BitmapProcessSuspendLambda to completion and draws
 * frameBitmap onto a pooled bitmap of the output size. When the sizes differ it draws through the
 * drawable's matrix. It then paints the producer's progress slider on top.
 */
package app.jallerio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import app.gif.decoder.GifFrameDecoder;
import app.lambdas.CoroutineLauncher;
import app.logging.LogWriter;
import app.media.Logger;
import app.util2.AppUtils;
import gif.encode.EncodeFrame;
import gif.encode.FrameDecoder;

import java.io.File;

public final class GifFrameRenderer implements FrameDecoder {
    public final int frameCount;
    public final BitmapPool pool;
    public final int width;
    public final int height;
    public final boolean useMatrix;
    public final GifProducer producer;
    public final GifFrameDecoder frameSource;

    public final Canvas canvas = new Canvas();
    public final Paint paint = androidx.media3.common.util.c_2.m(true);
    public final float scale;
    public final Bitmap frameBitmap;

    public GifFrameRenderer(int frameCount, int srcWidth, int srcHeight, BitmapPool pool, int width, int height, boolean useMatrix, GifProducer producer, GifFrameDecoder frameSource) {
        this.frameCount = frameCount;
        this.pool = pool;
        this.width = width;
        this.height = height;
        this.useMatrix = useMatrix;
        this.producer = producer;
        this.frameSource = frameSource;
        // Holds the frame count as a float, so (i + 1) / scale below yields a fraction rather than
        // doing integer division.
        scale = frameCount;
        // Sized to the source image, while each returned frame uses the output width and height.
        frameBitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
    }

    @Override
    public final Bitmap getFrame(EncodeFrame encodeFrame, int index) {
        return renderFrame(encodeFrame.frame.file, index);
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    public final Bitmap renderFrame(File file, int i) {
        // Blocks the calling thread until the lambda for frame i has finished.
        CoroutineLauncher.runBlocking(new BitmapProcessSuspendLambda(frameSource, i, this));
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(result);
        if (useMatrix) {
            Matrix matrix = producer.gifDrawable.matrix;
            // The save/restore pair keeps the matrix off the canvas, so the slider drawn next uses
            // output coordinates.
            int saveCount = canvas.save();
            canvas.concat(matrix);
            try {
                canvas.drawBitmap(frameBitmap, 0f, 0f, paint);
            } finally {
                canvas.restoreToCount(saveCount);
            }
        } else {
            canvas.drawBitmap(frameBitmap, 0f, 0f, paint);
        }
        // Progress counts the current frame as done: frame index 4 of 10 draws at 0.5, and the
        // last frame draws at 1.0.
        producer.drawer.drawProgress(canvas, (i + 1) / scale, width, height);
        if ((i + 1) == frameCount) {
            LogWriter logger = Logger.logger;
            String tag = "gifproPrdctor";
            AppUtils.logInfo(tag, "all frames loaded");
            // After the final frame the canvas is detached, so it no longer refers to the last
            // returned bitmap.
            canvas.setBitmap(null);
        }
        return result;
    }
}
