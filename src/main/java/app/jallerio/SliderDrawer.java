/*
 * Paints the progress slider onto a GIF frame as a rounded track, split into a baseColor fill and
 * a panelColor remainder. An optional thumb image is centred on the fill's end. Sizes come from
 * the activity's slider settings. Thumb bitmaps are decoded and scaled lazily and cached on the
 * active ThumbInfo.
 */
package app.jallerio;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.synonex.videoinspector.gifprogress.GifProgressActivity;
import com.schokoladenbrown.Smooth;

public final class SliderDrawer {
    public final GifProgressActivity activity;
    public final Paint paint = androidx.media3.common.util.c_2.m(true);
    public final RectF rect = new RectF();

    public SliderDrawer(GifProgressActivity activity) {
        this.activity = activity;
    }

    /**
     * f is the fraction done, from 0 to 1; i and i2 are the frame width and height.
     */
    public final void drawProgress(Canvas canvas, float f, int i, int i2) {
        GifProgressActivity activity = this.activity;
        ThumbInfo thumbInfo = activity.progressController;
        int thumbWidth = 0;
        int thumbHeight;
        boolean hasThumb;
        float halfThumb;
        if (thumbInfo != null) {
            Bitmap bitmap = thumbInfo.thumbBitmap;
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(thumbInfo.resources, thumbInfo.thumb);
                thumbInfo.thumbBitmap = bitmap;
            }
            float f2 = activity.opacity;
            thumbHeight = (int) f2;
            int scaledWidth;
            // The thumb height is opacity, and the width keeps the bitmap's aspect ratio. Example:
            // a 40x20 bitmap with opacity 30 gives 30 / 20 * 40 = 60, so the thumb is 60x30 and
            // halfThumb is 30.
            if (bitmap.getHeight() == thumbHeight) {
                scaledWidth = bitmap.getWidth();
            } else {
                scaledWidth = (int) (f2 / bitmap.getHeight() * bitmap.getWidth());
            }
            hasThumb = scaledWidth > 0 && thumbHeight > 0;
            if (hasThumb) {
                halfThumb = scaledWidth * 0.5f;
                thumbWidth = scaledWidth;
            } else {
                halfThumb = 0.0f;
                thumbHeight = 0;
            }
        } else {
            halfThumb = 0.0f;
            hasThumb = false;
            thumbHeight = 0;
        }
        float f3 = activity.zoomLevel;
        float f4 = 0.75f * f3;
        // The track length leaves strokeWidth on both sides plus one thumb width, so the thumb's
        // centre can reach either end. Example: width 480, strokeWidth 10 and thumb width 60 give
        // 400.
        float m = i - activity.strokeWidth * 2 - thumbWidth;
        float max = hasThumb ? Math.max(f3, activity.opacity) : f3;
        // With firstEnter the band sits brushSize above the bottom edge; otherwise it sits
        // brushSize below the top. The translation is not undone, so it remains on the canvas
        // after this method returns.
        canvas.translate(0.0f, activity.firstEnter ? i2 - max - activity.brushSize : activity.brushSize);
        Paint paint = this.paint;
        paint.setColor(activity.baseColor);
        RectF rectF = this.rect;
        float f5 = rectF.left = activity.strokeWidth + halfThumb;
        float progressLength = m * f;
        rectF.right = f5 + progressLength;
        rectF.top = (max - f3) * 0.5f;
        rectF.bottom = rectF.top + f3;
        // Both colours draw the same full-length rounded rect, each clipped to its own part, so
        // rounded corners appear only at the two ends of the track.
        canvas.save();
        canvas.clipRect(rectF);
        RectF rectF2 = new RectF(rectF);
        rectF2.right = rectF.left + m;
        canvas.drawRoundRect(rectF2, f4, f4, paint);
        canvas.restore();
        paint.setColor(activity.panelColor);
        rectF.left = rectF.right;
        rectF.right = activity.strokeWidth + halfThumb + m;
        canvas.save();
        canvas.clipRect(rectF);
        canvas.drawRoundRect(rectF2, f4, f4, paint);
        canvas.restore();
        if (hasThumb) {
            Bitmap bitmap = thumbInfo.previewBitmap;
            // Reuses the cached scaled bitmap when its size already matches. Otherwise it starts
            // from thumbBitmap and makes a resized copy only when that bitmap's size also differs,
            // then caches the copy.
            if (bitmap == null || bitmap.getWidth() != thumbWidth || bitmap.getHeight() != thumbHeight) {
                bitmap = thumbInfo.thumbBitmap;
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(thumbInfo.resources, thumbInfo.thumb);
                    thumbInfo.thumbBitmap = bitmap;
                }
                if (bitmap.getWidth() != thumbWidth || bitmap.getHeight() != thumbHeight) {
                    Bitmap createBitmap = Bitmap.createBitmap(thumbWidth, thumbHeight, bitmap.getConfig());
                    Smooth.a(bitmap, createBitmap);
                    thumbInfo.previewBitmap = createBitmap;
                    bitmap = createBitmap;
                }
            }
            // A left edge at strokeWidth + progressLength puts the thumb's centre on the fill's
            // right edge. Example: with f of 0.5 the fill ends at 240, and the thumb spans 210 to
            // 270.
            canvas.drawBitmap(bitmap, activity.strokeWidth + progressLength, (max - thumbHeight) * 0.5f, paint);
        }
    }
}
