/*
 * Decodes a picture file into a bitmap sized for the player view, reusing bitmaps from Glide's
 * shared `BitmapPool`. `loadFrame` reads the source size, decodes with a sample size into a pooled
 * bitmap, and then `scaleBitmap` draws the result into a pool bitmap of exactly the target size
 * and stores it as the picture's thumbnail. Errors are logged and give a null result, and each
 * loader sends only its first error as a crash report.
 */
package app.picture.player;

import app.common.StringFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import app.crash.CrashReportLauncher;
import app.imaging.SampleSizeCalculator;
import app.lambdas.AppScope;
import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;
import kotlin.Pair;
import app.media.Logger;
import app.quateto.pick.PictureInfo;

import java.io.File;
import com.bumptech.glide.Glide;

public final class FrameLoader {
    public final BitmapPool bitmapPool;
    public final Paint paint;
    /**
     * Starts true and is cleared at the first failure, so each loader reports at most once however
     * many frames fail.
     */
    public boolean reportFailures;

    public FrameLoader(Context context) {
        Paint filterPaint = new Paint();
        // Bitmap filtering smooths the downscale in `scaleBitmap`.
        filterPaint.setFilterBitmap(true);
        this.paint = filterPaint;
        bitmapPool = Glide.get(context).getBitmapPool();
        this.reportFailures = true;
    }

    public final Bitmap loadFrame(PictureInfo picture, int width, int height) {
        try {
            File file = picture.resolveFile();
            Pair size = com.bumptech.glide.c_2.q(file);
            int srcWidth = ((Number) size.getFirst()).intValue();
            int srcHeight = ((Number) size.getSecond()).intValue();
            // When either source dimension is 0 or less, decoding is skipped and null is returned
            // without logging.
            if (srcWidth > 0 && srcHeight > 0) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decoding at a reduced sample size keeps memory low before the exact scale
                // applied in `scaleBitmap`.
                options.inSampleSize = SampleSizeCalculator.calculate(srcWidth, srcHeight, width, height);
                // `inBitmap` asks `BitmapFactory` to decode into a reused bitmap. It is requested
                // at the full source size, which is never smaller than the sampled result.
                options.inBitmap = bitmapPool.get(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                // If `decodeFile` returns null, `scaleBitmap` throws on `getWidth`; the catch
                // below turns that into a logged failure and a null result.
                return this.scaleBitmap(picture, bitmap, width, height);
            }
        } catch (Throwable e) {
            Logger.logErrorArgs("FrameLoader", "load picture failed", e);
            // only the first failure is reported
            if (this.reportFailures) {
                this.reportFailures = false;
                String message = StringFormat.concat("load picture failed:", e.getMessage());
                // The report runs in the app-wide scope on a background dispatcher, separate from
                // the thread that is loading frames.
                CoroutineLauncher.launch(AppScope.instance,
                        StringFormat.contextOf(4, Dispatchers.background), new CrashReportLauncher(message, e, null, null), 2);
            }

        }
        return null;
    }

    public final Bitmap scaleBitmap(PictureInfo picture, Bitmap bitmap, int width, int height) {
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        // Already at the target size: the decoded bitmap itself becomes the thumbnail and nothing
        // is returned to the pool.
        if (srcWidth == width && srcHeight == height) {
            picture.thumbnail = bitmap;
            return bitmap;
        }
        // Uses one uniform scale that fits the image inside the target. For a 2000x1000 source
        // into 1080x1920, min(0.54, 1.92) = 0.54, so the image is drawn 1080x540 at the top-left
        // of a 1080x1920 bitmap.
        float scale = Math.min((float) width / (float) srcWidth, (float) height / (float) srcHeight);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        Bitmap.Config config = bitmap.getConfig();
        // Glide's `get` returns a cleared bitmap, so any area outside the scaled image stays
        // transparent.
        Bitmap scaledBitmap = bitmapPool.get(width, height, config);

        boolean transformed = !matrix.rectStaysRect();
        if (transformed) {
            // The `Paint` is shared and never reset, so once anti-aliasing is turned on it stays
            // on for all later calls.
            this.paint.setAntiAlias(true);
        }
        scaledBitmap.setDensity(bitmap.getDensity());
        scaledBitmap.setHasAlpha(bitmap.hasAlpha());
        scaledBitmap.setPremultiplied(bitmap.isPremultiplied());

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.setBitmap(null);

        picture.thumbnail = scaledBitmap;
        // The intermediate decoded bitmap goes back to the pool for later reuse as `inBitmap`, so
        // it must not be used after this point.
        bitmapPool.put(bitmap);
        return scaledBitmap;
    }
}
