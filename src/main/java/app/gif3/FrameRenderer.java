/*
 * Turns one GIF frame into an output bitmap for the encoder. renderFrame first runs a blocking
 * coroutine that is given frameSource, the frame index and this renderer, then reads the reusable
 * frame bitmap as its source. If needsRedraw is set, it redraws that bitmap through the producer's
 * config matrix onto a new frameWidth x frameHeight bitmap. It then crops to clipRect when clipped
 * and draws through the config transform into a bitmap taken from the Glide pool. One canvas
 * serves every step: it is attached to a target with setBitmap and detached with setBitmap(null),
 * so calls must not overlap.
 */
package app.gif3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.File;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import app.gif.decoder.GifFrameDecoder;
import gif.encode.EncodeFrame;
import gif.encode.FrameDecoder;
import app.lambdas.CoroutineLauncher;

public final class FrameRenderer implements FrameDecoder {
    public final BitmapPool bitmapPool;
    public Paint cachedPaint;
    public final Canvas canvas;
    public final Rect clipRect;
    /**
     * When true, renderFrame reads only the area of clipRect from the source instead of the whole
     * bitmap.
     */
    public final boolean clipped;
    public final Paint drawPaint;
    public final int frameHeight;
    public final Bitmap frame;
    public final GifFrameDecoder frameSource;
    public final int frameWidth;
    public final boolean needsRedraw;
    public final GifReartProducer producer;

    @Override
    public final boolean isCancelled() {
        // Always false, so this renderer itself never asks the encoder to stop.
        return false;
    }

    public FrameRenderer(int sourceWidth, int sourceHeight, boolean needsRedraw, int frameWidth, int frameHeight, GifReartProducer gifReartProducer, GifFrameDecoder gifFrameDecoder, boolean clipped, Rect rect, BitmapPool bitmapPool) {
        this.needsRedraw = needsRedraw;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.producer = gifReartProducer;
        this.frameSource = gifFrameDecoder;
        this.clipped = clipped;
        this.clipRect = rect;
        this.bitmapPool = bitmapPool;
        this.canvas = new Canvas();
        this.drawPaint = androidx.media3.common.util.c_2.m(true);
        // This bitmap is sized to the decoded image, not the output, and renderFrame reads it as
        // its starting frame.
        this.frame = Bitmap.createBitmap(sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888);
    }

    @Override
    public final Bitmap getFrame(EncodeFrame encodeFrame, int i) {
        Bitmap renderedFrame;
        renderedFrame = renderFrame(encodeFrame.frame.file, i);
        return renderedFrame;
    }

    public final Bitmap renderFrame(File file, int i) {
        // This blocks the calling thread until the coroutine finishes, so this.frame is read only
        // after the load step is done.
        CoroutineLauncher.runBlocking(new BitmapLoadContinuation(this.frameSource, i, this, null));
        Bitmap source = this.frame;
        // Redraw is needed when the decoder's image size differs from its output size (see
        // GifReartProducer). The config matrix maps the source onto the new frameWidth x
        // frameHeight bitmap.
        if (this.needsRedraw) {
            Bitmap redrawn = Bitmap.createBitmap(this.frameWidth, this.frameHeight, Bitmap.Config.ARGB_8888);
            this.canvas.setBitmap(redrawn);
            Matrix preMatrix = this.producer.config.matrix;
            // save and restoreToCount in finally undo the concat even if drawing throws, so the
            // preMatrix does not carry over into the transform step below.
            int save = this.canvas.save();
            this.canvas.concat(preMatrix);
            try {
                this.canvas.drawBitmap(source, 0.0f, 0.0f, this.drawPaint);
            } finally {
                this.canvas.restoreToCount(save);
            }
            this.canvas.setBitmap(null);
            source = redrawn;
        }
        Matrix transform = this.producer.config.transform;
        int left;
        int top;
        int width;
        int height;
        // When clipped, the source rectangle is the crop rectangle. For example, clipRect
        // (10,20)-(110,70) gives left 10, top 20, width 100 and height 50, and rectF becomes
        // 0,0-100,50.
        if (this.clipped) {
            left = this.clipRect.left;
            top = this.clipRect.top;
            width = this.clipRect.width();
            height = this.clipRect.height();
        } else {
            width = source.getWidth();
            height = source.getHeight();
            left = 0;
            top = 0;
        }
        Rect rect = new Rect(left, top, left + width, top + height);
        RectF rectF = new RectF(0.0f, 0.0f, width, height);
        RectF mappedRect = new RectF();
        Bitmap output;
        Paint paint;
        // With an identity transform the output is exactly width x height. mappedRect stays at
        // 0,0, so the translate below moves nothing, and no Paint is passed.
        if (transform.isIdentity()) {
            output = this.bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
            paint = null;
        } else {
            // Otherwise the output size is the rounded bounding box of the transformed rect. For
            // example, a 90-degree rotation of 0,0-100,50 maps to a box 50 wide and 100 high, so
            // the pooled bitmap is 50x100.
            transform.mapRect(mappedRect, rectF);
            output = this.bitmapPool.get(Math.round(mappedRect.width()), Math.round(mappedRect.height()), Bitmap.Config.ARGB_8888);
            // A plain Paint is created on the first non-identity frame and reused for the rest.
            paint = this.cachedPaint;
            if (paint == null) {
                paint = new Paint();
                this.cachedPaint = paint;
            }
        }
        this.canvas.setBitmap(output);
        // Shifting by the mapped rect's top-left brings the transformed image back to the origin,
        // because a rotation can map the rect to negative coordinates.
        this.canvas.translate(-mappedRect.left, -mappedRect.top);
        this.canvas.concat(transform);
        // The clipped part of source is drawn into rectF, which the canvas matrix then maps into
        // the pooled output bitmap returned to the caller.
        this.canvas.drawBitmap(source, rect, rectF, paint);
        this.canvas.setBitmap(null);
        return output;
    }
}
