/*
 * Glide bitmap transformation that turns an image into a circular cut-out on a transparent square.
 * It picks a square source region and paints an anti-aliased disc into a pooled ARGB_8888 bitmap.
 * It then draws the source through that disc with SRC_IN, so only pixels inside the disc stay. The
 * output side equals the image's shorter side; outWidth and outHeight are not used.
 */
package circlecrop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public final class CircleCropTransformation extends BitmapTransformation {
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float right;
        float radius;
        float bottom;
        float left;
        // For tall or square images the source is the top width-by-width square: for example,
        // 200x300 gives source (0,0,200,200) and radius 100.
        if (width <= height) {
            right = width;
            radius = right / 2.0F;
            bottom = right;
            left = 0.0F;
        } else {
            // Wide images are cropped to a centred square.
            bottom = height;
            left = (width - height) / 2.0F;
            radius = bottom / 2.0F;
            // Example for 300x200: left 50, right 250, bottom 200, width 200, so source
            // (50,0,250,200) maps to a 200x200 target with radius 100.
            right = width - left;
            width = height;
        }
        Bitmap result = pool.get(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        Rect source = new Rect((int) left, 0, (int) right, (int) bottom);
        Rect target = new Rect(0, 0, (int) bottom, (int) bottom);
        RectF targetF = new RectF(target);
        paint.setAntiAlias(true);
        // Clears the canvas to fully transparent, so everything outside the disc stays
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        // A round rect whose corner radius is half its side is a full circle; this is the mask.
        canvas.drawRoundRect(targetF, radius, radius, paint);
        // SRC_IN keeps the bitmap's colour only where the mask already has alpha, so the mask's
        // own colour never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, source, target, paint);
        return result;
    }
}
