/*
 * Supplies rounded-corner frame bitmaps to the GIF encoder. For each frame index it runs a
 * RoundCornerFrameLoader. It then optionally redraws the working bitmap into a width by height
 * bitmap through the drawable's matrix. Finally it paints the result as a rounded rectangle into a
 * pooled bitmap, which it returns. It uses the drawable's Paint and RectF, so a BitmapShader stays
 * set on that Paint after each frame.
 */
package app.roundcorner;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.synonex.videoinspector.roundcorner.GifRoundCornerActivity;

import app.lambdas.CoroutineLauncher;
import app.gif.decoder.GifFrameDecoder;
import gif.encode.EncodeFrame;
import gif.encode.FrameDecoder;

import java.io.File;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class GifFrameRenderer implements FrameDecoder {
    public final BitmapPool bitmapPool;
    public final Canvas canvas;
    public final Bitmap bitmap;
    public final GifFrameDecoder options;
    public final boolean needsTransform;
    public final int height;
    public final int width;
    public final RoundCornerTask task;
    /**
     * Read once at construction, so radius changes made after the renderer is built do not reach
     * the output.
     */
    public final float radius;

    public GifFrameRenderer(GifRoundCornerActivity activity, int imageWidth, int imageHeight, RoundCornerTask task, boolean needsTransform, int width, int height, BitmapPool bitmapPool, GifFrameDecoder options) {
        this.task = task;
        this.needsTransform = needsTransform;
        this.width = width;
        this.height = height;
        this.bitmapPool = bitmapPool;
        this.options = options;
        canvas = new Canvas();
        radius = activity.getRatio();
        bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);

    }

    /**
     * Always reports not cancelled, so the encoder never stops early because of this renderer.
     */
    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final Bitmap getFrame(EncodeFrame frame, int index) {
        File file = frame.frame.file;
        Bitmap bitmap = this.renderFrame(file, index);
        return bitmap;
    }

    public final Bitmap renderFrame(File file, int index) {
        CoroutineLauncher.runBlocking(new RoundCornerFrameLoader(options, index, this));
        final RoundCornerTask task = this.task;
        RoundedGifDrawable drawable = task.drawable;
        final Paint paint = drawable.paint;
        final Canvas canvas = this.canvas;
        final RoundedGifDrawable wrapper = drawable;
        final Bitmap mutable = bitmap;
        Bitmap bitmapToProcess = mutable;
        final int width = this.width;
        final int height = this.height;
        // RoundCornerTask sets this when the working size differs from the output size. In that
        // case the working bitmap is drawn through the matrix into a new output-sized bitmap;
        // otherwise the two sizes match and the bitmap is used as is.
        if (this.needsTransform) {
            bitmapToProcess = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            canvas.setBitmap(bitmapToProcess);
            Matrix matrix = wrapper.matrix;
            int saveCount = canvas.save();
            canvas.concat(matrix);
            try {
                // Clears the shader the previous frame left on the shared paint before the plain
                // bitmap is drawn.
                paint.setShader(null);
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            } finally {
                canvas.restoreToCount(saveCount);

            }
        }
        // 绘制圆角
        Bitmap resultBitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(resultBitmap);
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        paint.setShader(new BitmapShader(bitmapToProcess, tileMode, tileMode));
        RectF bounds = wrapper.bounds;
        // The bounds cover the whole processed bitmap, which in both branches matches the pooled
        // result size.
        bounds.set(0.0f, 0.0f, bitmapToProcess.getWidth(), bitmapToProcess.getHeight());
        float x = radius;
        canvas.drawRoundRect(bounds, x, x, paint);
        // Detaches the result so the reused canvas keeps no reference to a bitmap the caller now
        // owns.
        canvas.setBitmap(null);

        return resultBitmap;
    }

}
