/*
 * Crops the image framed in the dialog's clip view and writes the crop to a temporary file. It
 * returns that File, or null when there is no view, no image path, or the oriented copy cannot be
 * saved. First it bakes EXIF orientation, the view's rotation and its horizontal flip into a
 * temporary copy when any of them applies, so that pixel sizes match what the user sees. It then
 * maps the clip rectangle onto the displayed image to get two fraction rectangles: the part of the
 * image inside the clip, and the clip's empty margins. The first picks the region to decode from
 * the file, and the second places that region on a frame-sized canvas that is saved as JPEG or
 * PNG.
 */
package app.clip;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.exifinterface.media.ExifInterface;

import app.common.StringFormat;
import app.utils.BitmapSaver;
import app.imaging.SampleSizeCalculator;
import app.media.Closeables;
import app.media.MediaKind;
import app.text.StringSearchUtil;
import app.util2.AppUtils;
import app.util2.ResultKt;
import app.util2.ObjectUtil;
import app.util2.ProgressLogger;

import com.synonex.videoinspector.quateto.QuateToActivity;
import com.synonex.videoinspector.quateto.tweak.ClipImageView;
import com.synonex.videoinspector.quateto.tweak.PictureTweakPopupDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.Locale;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;

/**
 * A Kotlin suspend lambda of two parameters. invokeSuspend has no suspension point, so one call
 * runs the whole job, and its return value is the result.
 */
public final class ClipImageTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PictureTweakPopupDialog dialog;

   public ClipImageTask(PictureTweakPopupDialog dialog, Continuation continuation) {
      super(2, continuation);
      this.dialog = dialog;
   }

   /**
    * Each launch gets a fresh instance bound to the same dialog and the given completion; the
    * scope value is not kept.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ClipImageTask(this.dialog, completion);
   }

   /**
    * Builds a new instance for this scope and completion and runs it with Unit as the resume
    * value.
    */
   @Override
   public final Object invoke(Object value, Object completion) {
      return ((ClipImageTask)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         Object pathCandidate = null;

         ClipImageView clipView;
         String photoPath;
         ClipImageState state;

         ResultKt.throwOnFailure(result);
         state = this.dialog.getMatrixHelper();
         clipView = state.clipView;
         // Without a clip view, or below without an image path, the task returns null rather than
         // throwing.
         if (clipView == null) {
            return pathCandidate;
         }

         photoPath = state.imagePath;
         if (photoPath == null) {
            return pathCandidate;
         }

         // The kind reported for the file decides first: JPEG keeps usePng false and PNG sets it
         // true. The lowercased extension decides only for any other kind, so "a.PNG" of another
         // kind gives true.
         MediaKind kind = Closeables.getMediaKind(new File(photoPath));
         boolean usePng = false;
         if (kind != MediaKind.JPEG) {
            if (kind == MediaKind.PNG) {
               usePng = true;
            } else {
               String ext = StringSearchUtil.getExtension(photoPath).toLowerCase(Locale.ROOT);
               usePng = ObjectUtil.isEqual(ext, "png");
            }
         }

         // postRotate takes degrees, so any non-zero angle, even 360, forces the decode and
         // re-save below.
         float rotation = clipView.getLastRotate();
         boolean shouldRotate = rotation != 0.0F;
         boolean flipX = clipView.getShouldFlipX();

         int exifOrientation = new ExifInterface(photoPath)
            .getAttributeInt("Orientation", 0);

         QuateToActivity activity = state.activity;
         Bitmap bitmap = null;

         String path;
         String rotated;
         // Orientation 0 and 1 need no correction
         if (shouldRotate || flipX || exifOrientation != 0 && exifOrientation != 1) {
            // The whole file is decoded into memory only when a correction is needed. This test is
            // the exact negation of the path choice below, so the transform branch there only runs
            // after this decode.
            bitmap = BitmapFactory.decodeFile(photoPath);
            bitmap = com.bumptech.glide.c_2.g(bitmap, exifOrientation);

            int memBytes = bitmap.getAllocationByteCount();
            rotated = StringFormat.concat("bitmap memory size:", ResultKt.formatSize(2, memBytes));

            AppUtils.logInfo("ClipImagePresent", rotated);
         }

         // With no rotation, no flip and orientation 0 or 1, the original file is cropped directly
         // and no temporary copy is made.
         if (!shouldRotate && !flipX
            && (exifOrientation == 0 || exifOrientation == 1)) {
            path = photoPath;
         } else {
            // The flip is posted before the rotation, so the picture is mirrored about its own
            // centre and then turned. The other order gives the mirror of the turned image, which
            // differs for any angle other than 0 and 180.
            Matrix matrix = new Matrix();

            if (flipX) {
               float pivotX = (float)bitmap.getWidth() / 2f;
               float pivotY = (float)bitmap.getHeight() / 2f;
               matrix.postScale(-1f, 1f, pivotX, pivotY);

               AppUtils.logInfo("ClipImagePresent", "apply flip x");
            }

            if (shouldRotate) {
               rotated = "apply rotate:" + rotation;
               AppUtils.logInfo("ClipImagePresent", rotated);

               matrix.postRotate(rotation);
            }

            // When only the EXIF orientation needed handling, the bitmap is saved as it is.
            // Otherwise createBitmap sizes the result to the transformed bounds, so a 4000x3000
            // bitmap turned 90 degrees becomes 3000x4000, and the source is recycled at once.
            if (shouldRotate || flipX) {
               int w = bitmap.getWidth();
               int h = bitmap.getHeight();
               Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
               bitmap.recycle();
               bitmap = transformed;
            }

            // The copy goes into the activity's temp directory, named by the current time in
            // milliseconds, with an extension that matches the chosen format.
            long ts = System.currentTimeMillis();
            String ext2 = usePng ? "png" : "jpg";
            File tempFile = new File(activity.tempFile, ts + "." + ext2);
            rotated = "save temp bitmap into " + tempFile;
            AppUtils.logInfo("ClipImagePresent", rotated);

            boolean saved;
            if (usePng) {
               saved = BitmapSaver.savePng(bitmap, tempFile);
            } else {
               saved = BitmapSaver.saveJpeg(bitmap, tempFile);
            }

            String logMsg = "save result:" + saved;
            AppUtils.logInfo("ClipImagePresent", logMsg);

            // The bitmap is recycled whether or not saving worked; a failed save makes the task
            // return null.
            bitmap.recycle();

            if (saved) {
               path = tempFile.getAbsolutePath();
            } else {
               path = null;
            }

            if (path == null) {
               return pathCandidate;
            }
         }

         // Width and height are read from the file at path, original or oriented copy, so the
         // fractions below apply to the same pixels the region decoder reads.
         Pair sizePair = com.bumptech.glide.c_2.q(new File(path));
         int photoWidth = ((Number)sizePair.getFirst()).intValue();
         int photoHeight = ((Number)sizePair.getSecond()).intValue();

         Drawable drawable = clipView.getDrawable();
         if (drawable == null) {
            throw new IllegalStateException("no drawable to compute");
         }

         RectF imageBounds = new RectF(
            0f,
            0f,
            drawable.getIntrinsicWidth(),
            drawable.getIntrinsicHeight()
         );

         // mapRect rewrites imageBounds in place, turning the intrinsic size into the image's
         // displayed rectangle in view coordinates.
         Matrix imageMatrix = clipView.currentMatrix;
         imageMatrix.mapRect(imageBounds);

         float displayWidth = imageBounds.width();
         float displayHeight = imageBounds.height();
         RectF clipRect = clipView.clipRect;
         float clipW = clipRect.width();
         float clipH = clipRect.height();

         String sizeInfo = "left:"
            + imageBounds.left
            + " top:"
            + imageBounds.top
            + " image dimension:"
            + displayWidth
            + "x"
            + displayHeight;
         AppUtils.logInfo("ClipImageView", sizeInfo);

         // A negative value means the image edge lies beyond the clip edge, so part of the image
         // is cut off; a positive value means an empty gap inside the clip.
         float translateX = imageBounds.left - clipRect.left;
         float translateY = imageBounds.top - clipRect.top;
         AppUtils.logInfo("ClipImageView", "translate x:" + translateX + " y:" + translateY);

         // regionWidth runs from the image's left edge to the nearer of the two right edges.
         // Example: image left -100, right 900 (width 1000), clip 0 to 800; 800 is less than 1000,
         // so regionWidth = min(800, 900) + 100 = 900.
         float regionWidth;
         if (clipW >= displayWidth) {
            regionWidth = displayWidth;
         } else {
            regionWidth = Math.min(clipRect.right, imageBounds.right) - imageBounds.left;
         }

         float regionHeight;
         if (clipH >= displayHeight) {
            regionHeight = displayHeight;
         } else {
            regionHeight = Math.min(clipRect.bottom, imageBounds.bottom) - imageBounds.top;
         }

         StringBuilder sb = new StringBuilder();
         sb.append("region:");
         sb.append(regionWidth);
         sb.append('x');
         sb.append(regionHeight);
         String regionMsg = sb.toString();
         AppUtils.logInfo("ClipImageView", regionMsg);

         // Visible part of the image, as fractions of the displayed image size
         RectF inset = new RectF();
         // Continuing the example, inset.left = 100 / 1000 = 0.1. When the image starts inside the
         // clip, the left fraction stays 0.
         if (translateX < 0f) {
            inset.left = -translateX / displayWidth;
         }

         if (translateY < 0f) {
            inset.top = -translateY / displayHeight;
         }

         // right and bottom are positions, not widths: 900 / 1000 = 0.9 ends the region at 90% of
         // the image, so inset spans 0.1 to 0.9.
         inset.right = regionWidth / displayWidth;
         inset.bottom = regionHeight / displayHeight;

         // Empty space inside the clip area, as fractions of the clip size
         RectF padding = new RectF();
         // Fractions under 0.002 are set to zero, so a 1 px gap in an 800 px clip gives 0.00125
         // and leaves no border.
         if (translateX > 0f) {
            float val = translateX / clipW;
            if (val < 0.002f) {
               val = 0f;
            }

            padding.left = val;
         }

         if (translateY > 0f) {
            float val = translateY / clipH;
            if (val < 0.002f) {
               val = 0f;
            }

            padding.top = val;
         }

         // Positive only when the image's right edge lies inside the clip, leaving a gap on that
         // side; the bottom case below works the same way.
         float rightInset = clipRect.right - imageBounds.right;
         if (rightInset > 0f) {
            float val = rightInset / clipW;
            if (val < 0.002f) {
               val = 0f;
            }

            padding.right = val;
         }

         float bottomInset = clipRect.bottom - imageBounds.bottom;
         if (bottomInset > 0f) {
            float val = bottomInset / clipH;
            if (val < 0.002f) {
               val = 0f;
            }

            padding.bottom = val;
         }

         // The output is always frame-sized, and clip-relative margins are scaled to frame pixels,
         // so a 0.1 left margin on a 1080 px frame starts the image at 108.
         int winWidth = activity.counters.getFrameWidth();
         int winHeight = activity.counters.getFrameHeight();
         StringBuilder infoBuilder = new StringBuilder();
         infoBuilder.append("compute inset:");
         infoBuilder.append(padding);
         infoBuilder.append(" canvas:");
         infoBuilder.append(winWidth);
         infoBuilder.append('x');
         infoBuilder.append(winHeight);
         String computeMsg = infoBuilder.toString();
         AppUtils.logInfo("ClipImagePresent", computeMsg);

         RectF canvasRect = new RectF();

         // Margins under 3 px are dropped. Right and bottom are then measured back from the far
         // edges, so a 0.05 right margin on 1080 gives 54 and canvasRect.right = 1026.
         float minPx = 3f;
         float widthF = (float)winWidth;

         float left = padding.left * widthF;
         if (left < minPx) {
            left = 0f;
         }

         canvasRect.left = left;
         float heightF = (float)winHeight;

         float top = padding.top * heightF;
         if (top < minPx) {
            top = 0f;
         }

         canvasRect.top = top;

         float right = padding.right * widthF;
         if (right < minPx) {
            right = 0f;
         }

         right = widthF - right;
         canvasRect.right = right;

         float bottom = padding.bottom * heightF;
         if (bottom < minPx) {
            bottom = 0f;
         }

         canvasRect.bottom = heightF - bottom;

         String transformMsg = "transform inset:" + canvasRect;
         AppUtils.logInfo("ClipImagePresent", transformMsg);

         // RectF.isEmpty is true when left >= right or top >= bottom, that is, when the margins
         // leave no room for the image.
         if (canvasRect.isEmpty()) {
            throw new IllegalStateException("invalid inset rect");
         }

         String regionComputeMsg = "compute region:" + inset;
         AppUtils.logInfo("ClipImagePresent", regionComputeMsg);

         // Fractions become pixels of the oriented photo, truncated by the int cast: a 4000 px
         // width with inset 0.1 to 0.9 gives left 400 and right 3600.
         int rectLeft = (int)((float)photoWidth * inset.left);
         int rectTop = (int)((float)photoHeight * inset.top);
         int rectRight = (int)((float)photoWidth * inset.right);
         int rectBottom = (int)((float)photoHeight * inset.bottom);

         Rect regionRect = new Rect(rectLeft, rectTop, rectRight, rectBottom);
         String transformRegionMsg = "transform region:" + regionRect;
         AppUtils.logInfo("ClipImagePresent", transformRegionMsg);

         BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

         // The target size is the canvas rectangle truncated by the cast plus one, so 971.6
         // becomes 972. The region is subsampled toward the size it will be drawn at.
         int inSampleSize =
            SampleSizeCalculator.calculate(
               regionRect.width(),
               regionRect.height(),
               (int)canvasRect.width() + 1,
               (int)canvasRect.height() + 1
            );
         androidx.media3.common.util.c_2.C("inSampleSize:", inSampleSize, "ClipImagePresent");
         decodeOptions.inSampleSize = inSampleSize;

         // The finally block releases the decoder and closes the stream even when decodeRegion
         // throws; only the decoded bitmap outlives it.
         FileInputStream regionStream = new FileInputStream(path);
         BitmapRegionDecoder decoder = com.bumptech.glide.d_2.h(regionStream);

         Bitmap decoded = null;
         try {
            Bitmap tmp = decoder.decodeRegion(regionRect, decodeOptions);
            decoded = tmp;
         } finally {
            decoder.recycle();
            regionStream.close();
         }

         ProgressLogger.log(
            "region decoded:",
            decoded.getWidth(),
            "x",
            decoded.getHeight(),
            "ClipImagePresent"
         );

         Bitmap.Config config = Bitmap.Config.ARGB_8888;
         // Outside canvasRect the ARGB_8888 bitmap stays transparent, unless the activity's
         // foreground colour is non-zero, in which case that colour fills it first.
         Bitmap tempBitmap = Bitmap.createBitmap(winWidth, winHeight, config);
         Canvas tempCanvas = new Canvas(tempBitmap);

         int fg = activity.foregroundColor;
         boolean transparentCanvas = fg == 0;

         if (!transparentCanvas) {
            tempCanvas.drawColor(fg);
         }

         // A null source rectangle scales the whole decoded region into canvasRect.
         // setBitmap(null) then detaches the canvas before the region bitmap is recycled.
         tempCanvas.drawBitmap(decoded, null, canvasRect, null);
         tempCanvas.setBitmap(null);

         decoded.recycle();

         // With a non-zero fill and a non-PNG source the result is saved as JPEG. Otherwise it is
         // saved as PNG, which keeps transparent margins when the fill is 0 and keeps PNG sources
         // as PNG.
         boolean keepPng = !transparentCanvas && (usePng == false);

         File outFile;
         if (keepPng) {
            long ts2 = System.currentTimeMillis();
            outFile = new File(activity.tempFile, ts2 + ".jpg");

            // Unlike the orientation step, a failed final save throws instead of returning null.
            boolean saved = BitmapSaver.saveJpeg(tempBitmap, outFile);
            if (!saved) {
               throw new IllegalStateException("save bitmap failed");
            }
         } else {
            long ts3 = System.currentTimeMillis();
            outFile = new File(activity.tempFile, ts3 + ".png");

            boolean saved = BitmapSaver.savePng(tempBitmap, outFile);
            if (!saved) {
               throw new IllegalStateException("save bitmap failed");
            }
         }

         String savedMsg = "save picture bitmap into " + outFile;
         AppUtils.logInfo("ClipImagePresent", savedMsg);

         // The result is the File itself, not its path string.
         pathCandidate = outFile;

         return pathCandidate;
      } catch (Throwable thrown) {
         // Any failure, checked or not, propagates to the coroutine's caller.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
