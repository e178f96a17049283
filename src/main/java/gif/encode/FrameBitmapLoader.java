/*
 * Turns each frame file into a bitmap ready for encoding. The constructor picks a source region
 * and a sample size from shared AppState, decodeFile decodes that region into a reused pool
 * bitmap, and transformFrame mirrors, rotates and resizes it to the target size and optionally
 * stamps a watermark. Bitmaps and read buffers come from Glide pools, and drawWatermark caches the
 * logo and its placement on first use, which holds because the target size is final.
 */
package gif.encode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.schokoladenbrown.Smooth;

import app.media.Closeables;
import app.media.Logger;
import app.util2.AppUtils;
import app.util2.ObjectUtil;
import app.common.StringFormat;
import app.artwork.AppState;
import activityresult.AppContext;
import frames.VideoInfo;
import app.imaging.SampleSizeCalculator;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class FrameBitmapLoader implements FrameDecoder {
    public final BitmapPool bitmapPool;
    public final ArrayPool bytePool;
    /**
     * Decoded from each frame file; when AppState.isRotated90 reports true, its sides are swapped
     * before they are compared with the target.
     */
    public final Rect sourceRect;
    public final int targetHeight;
    public final int targetWidth;
    public final boolean showWatermark;
    public final int decodedWidth;
    public final int decodedHeight;
    public int sampleSize = 1;
    public Bitmap watermarkBitmap;
    public RectF watermarkRect;

    public FrameBitmapLoader(int targetWidth, int targetHeight, BitmapPool pool, ArrayPool bytePool, boolean showWatermark) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.bitmapPool = pool;
        this.bytePool = bytePool;
        this.showWatermark = showWatermark;

        // Rotation happens after decoding, so the region is compared with the target in its
        // rotated orientation.
        boolean isSwapped = AppState.isRotated90(AppState.startFrame);
        VideoInfo videoInfo = AppState.videoInfo;
        Rect localSourceRect = AppState.tempRect;
        // The shared crop is used only when AppState.ready is set and the crop is non-empty;
        // otherwise the whole video frame is used.
        Rect effectiveSource = (AppState.ready && !localSourceRect.isEmpty())
                ? localSourceRect
                : new Rect(0, 0, videoInfo.getFrameWidth(), videoInfo.getFrameHeight());
        this.sourceRect = effectiveSource;

        int width = isSwapped ? effectiveSource.height() : effectiveSource.width();
        int height = isSwapped ? effectiveSource.width() : effectiveSource.height();
        if (width != targetWidth || height != targetHeight) {
            this.sampleSize = SampleSizeCalculator.calculate(width, height, targetWidth, targetHeight);
        }
        float scale = (float) this.sampleSize;
        // Expected subsampled size, used to request a matching reuse bitmap; e.g. a 1920x1080
        // region at sample 2 gives 960x540.
        this.decodedWidth = AppUtils.roundToInt(effectiveSource.width() / scale);
        this.decodedHeight = AppUtils.roundToInt(effectiveSource.height() / scale);
        AppUtils.logInfo("FrmBitmapLoader", StringFormat.builder("sample:", this.sampleSize, " dimension:", this.decodedWidth, "x").append(this.decodedHeight).toString());
    }

    @Override
    public final boolean isCancelled() {
        return this.showWatermark;
    }

    @Override
    public final Bitmap getFrame(EncodeFrame frame, int index) throws IOException {
        return decodeFile(frame.frame.file, index);
    }

    /**
     * Copies density, alpha and premultiplication from the source so drawing into the pooled
     * bitmap matches; a null config, which getConfig returns for non-public formats, falls back to
     * ARGB_8888.
     */
    public final Bitmap createCompatibleBitmap(Bitmap source, int width, int height) {
        Bitmap.Config config = source.getConfig();
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap bitmap = this.bitmapPool.get(width, height, config);
        bitmap.setDensity(source.getDensity());
        bitmap.setHasAlpha(source.hasAlpha());
        bitmap.setPremultiplied(source.isPremultiplied());
        return bitmap;
    }

    /**
     * Draws the logo at the bottom-right of a canvas of the target size; the first call sizes,
     * places and caches it, and later calls redraw the cached bitmap into the cached rectangle.
     */
    public final void drawWatermark(Canvas canvas, Paint paint) {
        Bitmap cachedBitmap = this.watermarkBitmap;
        RectF cachedRect = this.watermarkRect;
        if (cachedBitmap == null || cachedRect == null) {
            AppContext appContext = AppContext.instance;
            Resources resources = appContext.context.getResources();
            // watermark logo drawable
            Bitmap logo = BitmapFactory.decodeResource(resources, 2131231016);
            float wh_ratio = (float) logo.getWidth() / (float) logo.getHeight();
            int landscape_limit = this.targetWidth;
            int linit_size = this.targetHeight;
            int diff = landscape_limit - linit_size;
            // Landscape when the width exceeds the height by over 18% of the height; e.g. 480x270
            // gives 210/270 = 0.78, while 300x270 gives 0.11.
            boolean is_landscape = (diff > 0) && ((float) diff / (float) linit_size) > 0.18f;

            AppUtils.logInfo("FrmBitmapLoader",
                    StringFormat.builder("warmark:", logo.getWidth(), "x", logo.getHeight(), " isLandscape:").append(is_landscape).toString());

            int new_width;
            int new_height;
            // Landscape: the logo is 12.8% of the target height tall, e.g. 270 gives 34; otherwise
            // it is 22% of the target width wide; the aspect ratio sets the other side.
            if (is_landscape) {
                new_height = (int) (this.targetHeight * 0.128d);
                new_width = (int) (wh_ratio * new_height);
            } else {
                new_width = (int) (this.targetWidth * 0.22d);
                new_height = (int) (new_width / wh_ratio);
            }
            int original_width = logo.getWidth();
            int original_height = logo.getHeight();
            // Only a logo larger than the computed size in some dimension goes through Smooth.a
            // with a bitmap of that size; otherwise the draw rectangle below stretches it.
            if (new_width >= original_width && new_height >= original_height) {
                // keep original
            } else {
                Bitmap.Config config = logo.getConfig();
                Bitmap scaledDest = Bitmap.createBitmap(new_width, new_height, config);
                logo = Smooth.a(logo, scaledDest);
            }
            // A one-dp margin, subtracted from each position only when there is more room than the
            // margin.
            float gap = 1.0f * appContext.context.getResources().getDisplayMetrics().density;
            float final_x = this.targetWidth - new_width;
            if (final_x > gap) {
                final_x -= gap;
            }
            // adjust y like y -= gap when > gap
            float final_y = this.targetHeight - new_height;
            if (final_y > gap) {
                final_y -= gap;
            }
            RectF drawRect = new RectF(final_x, final_y, final_x + new_width, final_y + new_height);
            canvas.drawBitmap(logo, null, drawRect, paint);
            AppUtils.logInfo("FrmBitmapLoader",
                    StringFormat.builder("warmark ", new_width, "x", new_height, " ").append(final_x).append(" - ").append(final_y).toString());
            this.watermarkBitmap = logo;
            this.watermarkRect = drawRect;
        } else {
            canvas.drawBitmap(cachedBitmap, (Rect) null, cachedRect, paint);
        }
    }

    /**
     * The nested finally blocks recycle the decoder before closing the stream, even when decoding
     * or transforming throws.
     */
    public final Bitmap decodeFile(File file, int frameIndex) throws IOException {
        Bitmap bitmap;
        Rect region = this.sourceRect;
        int reqHeight = this.decodedHeight;
        int reqWidth = this.decodedWidth;
        BitmapPool pool = this.bitmapPool;

        RecyclableBufferedInputStream pooledStream = new RecyclableBufferedInputStream(new FileInputStream(file), this.bytePool);
        try {
            BitmapRegionDecoder decoder = com.bumptech.glide.d_2.h(pooledStream);
            try {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                try {
                    opts.inSampleSize = this.sampleSize;
                    // Sized to the expected decoded size so the region decoder can fill it instead
                    // of allocating.
                    opts.inBitmap = pool.get(reqWidth, reqHeight, Bitmap.Config.ARGB_8888);
                    Bitmap decoded = decoder.decodeRegion(region, opts);

                    if (frameIndex % 60 == 0) {
                        AppUtils.logInfo("FrmBitmapLoader",
                                "inBitmap req:" + reqWidth + "x" + reqHeight + " result:" + decoded.getWidth() + "x" + decoded.getHeight());
                    }

                    Bitmap transformed = transformFrame(decoded, frameIndex);
                    // When transformFrame returns another bitmap, the reuse bitmap that
                    // decodeRegion filled goes back to the pool.
                    if (!ObjectUtil.areEqual(decoded, transformed)) {
                        pool.put(opts.inBitmap);
                    }

                    bitmap = transformed;
                } catch (IllegalArgumentException ex) {
                    if (opts.inBitmap == null) {
                        throw ex;
                    }
                    Logger.error("FrmBitmapLoader", "load via re-use bitmap failed:" + ex.getMessage());
                    opts.inBitmap = null;
                    Bitmap decoded = decoder.decodeRegion(region, opts);
                    Bitmap transformed = transformFrame(decoded, frameIndex);

                    bitmap = transformed;
                }
            } finally {
                decoder.recycle();
            }
        } finally {
            Closeables.closeQuietly(pooledStream);
        }
        return bitmap;
    }

    /**
     * Draws the input into a new pooled bitmap with the mirror and rotation taken from AppState,
     * then resizes to the target when the sizes differ.
     */
    public final Bitmap transformFrame(Bitmap input, int frameIndex) {
        Matrix matrix = new Matrix();
        boolean needsTransform = false;
        // Mirror about the centre when AppState.cancelled is set; because postScale comes before
        // postRotate, the mirror is applied first.
        if (AppState.cancelled) {
            matrix.postScale(-1.0f, 1.0f, input.getWidth() / 2.0f, input.getHeight() / 2.0f);
            needsTransform = true;
        }
        // AppState.startFrame is a rotation in degrees; values outside 1..359 leave the image
        // unrotated.
        if (AppState.startFrame > 0 && AppState.startFrame < 360) {
            matrix.postRotate(AppState.startFrame);
            needsTransform = true;
        }
        Bitmap drawn;
        int finalWidth;
        int finalHeight;
        Canvas c;
        Paint paint = new Paint();
        paint.setFilterBitmap(false);
        if (needsTransform) {
            Rect src = new Rect(0, 0, input.getWidth(), input.getHeight());
            RectF srcF = new RectF(0f, 0f, input.getWidth(), input.getHeight());
            RectF dstF = new RectF();
            // mapRect yields the transformed bounding box; e.g. 960x540 rotated 90 degrees maps to
            // left -540, top 0, right 0, bottom 960, so the bitmap is 540x960 and the canvas
            // shifts by +540.
            matrix.mapRect(dstF, srcF);
            finalWidth = Math.round(dstF.width());
            finalHeight = Math.round(dstF.height());
            drawn = createCompatibleBitmap(input, finalWidth, finalHeight);
            c = new Canvas(drawn);
            c.translate(-dstF.left, -dstF.top);
            c.concat(matrix);
            c.drawBitmap(input, src, srcF, paint);
            c.translate(0f, 0f);
            c.setMatrix(null);
        } else {
            finalWidth = input.getWidth();
            finalHeight = input.getHeight();
            drawn = createCompatibleBitmap(input, finalWidth, finalHeight);
            c = new Canvas(drawn);
            c.drawBitmap(input, 0f, 0f, paint);
        }
        // Logs only every 60th frame: 0, 60, 120.
        if (frameIndex % 60 == 0) {
            int orig_w = input.getWidth();
            int orig_h = input.getHeight();
            AppUtils.logInfo("FrmBitmapLoader",
                    StringFormat.builder("resize[", frameIndex, "] from ", orig_w, "x").append(orig_h).append(" to ").append(this.targetWidth).append("x").append(this.targetHeight).toString());
        }
        int targetW = this.targetWidth;
        int targetH = this.targetHeight;
        boolean needScale = (finalWidth != targetW || finalHeight != targetH);
        if (!needScale) {
            if (this.showWatermark) {
                drawWatermark(c, paint);
            }
            c.setBitmap(null);
            return drawn;
        }
        c.setBitmap(null);
        // The result of Smooth.a into a target-size pool bitmap becomes the output, and the
        // intermediate bitmap returns to the pool.
        Bitmap output = Smooth.a(drawn, this.bitmapPool.get(targetW, targetH, drawn.getConfig()));
        this.bitmapPool.put(drawn);

        // The watermark is added after resizing, so it is sized against the target.
        if (this.showWatermark) {
            Canvas withWatermark = new Canvas(output);
            drawWatermark(withWatermark, paint);
            withWatermark.setBitmap((Bitmap) null);
        }
        return output;
    }
}
