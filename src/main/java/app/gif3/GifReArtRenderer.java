/*
 * Draws decoded GIF frames with the re-art activity's crop, rotation and getLoopEnabled mirror
 * applied. When none is active, frames are drawn directly. Otherwise each frame is drawn into a
 * cached bitmap, the crop area is redrawn through transform into a pooled bitmap, and that bitmap
 * is drawn at the canvas origin. transform is built only by updateTransform, which must run again
 * after rotation or getLoopEnabled changes.
 */
package app.gif3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import app.gif.GifDrawableWrapper;
import app.gif.decoder.GifDecoder;
import app.gif.decoder.GifFrameDecoder;
import app.gif2.FirstFrameCallback;
import gif.parse.GifDescriptor;
import gif.parse.GifFrame;

import com.synonex.videoinspector.gif.GifPhotoView;
import com.synonex.videoinspector.reart.GifReArtActivity;

import java.util.Collection;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class GifReArtRenderer extends GifDrawableWrapper {

    public final GifPhotoView photoView;

    public final GifReArtActivity activity;

    /**
     * True when any frame needs restoring; draw then clears the cached bitmap before each frame.
     */
    public final boolean hasAlphaLayer;

    /**
     * Flip and rotation matrix; left at identity until updateTransform runs.
     */
    public final Matrix transform;
    public Paint paint;
    /**
     * The bitmap, canvases and paint are created on first use and reused by every later draw.
     */
    public Bitmap cachedBitmap;
    public Canvas cachedCanvas;
    public Canvas tempCanvas;

    /**
     * Per-draw target bitmaps are taken from Glide's shared pool and returned once drawn.
     */
    public final BitmapPool bitmapPool;

    public GifReArtRenderer(GifDescriptor descriptor,
                            GifPhotoView photoView,
                            GifReArtActivity activity,
                            FirstFrameCallback decoderState) {
        super(descriptor, createDecoder(descriptor, decoderState));
        this.photoView = photoView;
        this.activity = activity;
        boolean alphaLayer = false;

        List frames = descriptor.frames;

        // The cache bitmap has to be cleared before each frame if any frame needs restoring
        boolean hasRestoreFrame;
        // An empty frame list means no restoring; otherwise the scan stops at the first frame that
        // needs it.
        if (frames instanceof Collection && ((Collection) frames).isEmpty()) {
            hasRestoreFrame = false;
        } else {
            search:
            {
                for (Object element : frames) {
                     GifFrame frame = (GifFrame) element;
                    if (frame.needsRestore()) {
                        hasRestoreFrame = true;
                        break search;
                    }
                }

                hasRestoreFrame = false;
            }
        }

        if (hasRestoreFrame) {
            alphaLayer = true;
        }

        this.hasAlphaLayer = alphaLayer;
        this.transform = new Matrix();

        this.bitmapPool = Glide.get(this.activity).getBitmapPool();
    }

    private static GifFrameDecoder createDecoder(GifDescriptor descriptor,
                                                 FirstFrameCallback decoderState) {
        GifFrameDecoder decoder = new GifFrameDecoder(descriptor);
        decoder.decoderState = decoderState;
        return decoder;
    }

    @Override
    public final void draw(Canvas canvas) {

        GifReArtState controller = this.activity.getController();
        Rect cropArea = controller.cropRect;
        // A crop counts only when it is enabled and its rect is non-empty; only a positive
        // rotation counts.
        boolean hasCrop = controller.cropEnabled && !controller.cropRect.isEmpty();
        boolean hasRotation = this.activity.getRotation() > 0;
        boolean loop = this.activity.getLoopEnabled();
        if (!hasCrop && !hasRotation && !loop) {
            super.draw(canvas);
            return;
        }
        Bitmap created;

        if (this.cachedBitmap == null) {
            // Sized by getOutputWidth and getOutputHeight, the same pair updateTransform uses as the
            // flip centre. The bitmap is created only once, so later size changes are not picked
            // up.
            created = Bitmap.createBitmap(this.decoder.getOutputWidth(), this.decoder.getOutputHeight(), Bitmap.Config.ARGB_8888);
           this.cachedBitmap = created;
        }
        Bitmap bitmap = this.cachedBitmap;

        Canvas cacheCanvas = this.cachedCanvas;
        if (cacheCanvas == null) {
            cacheCanvas = new Canvas(bitmap);
            this.cachedCanvas = cacheCanvas;
        }
         Canvas source = cacheCanvas;
        // Clearing to transparent stops pixels of the previous frame showing where the current
        // frame restores.
        if (this.hasAlphaLayer) {
            bitmap.eraseColor(0);
        }

        super.draw(source);
        Matrix matrix = this.transform;
        int destX;
        int destY;
        int destWidth;
        int destHeight;
        // The source is the crop rect or the whole bitmap, redrawn at origin; for example, crop
        // (10,20,110,70) gives srcRect of that rect and srcRectF (0,0,100,50).
        if (hasCrop) {
            destX = cropArea.left;
            destY = cropArea.top;
            destWidth = cropArea.width();
            destHeight = cropArea.height();
        } else {
            destX = 0;
            destY = 0;
            destWidth = bitmap.getWidth();
            destHeight = bitmap.getHeight();
        }
        Rect srcRect = new Rect(destX, destY, destX + destWidth, destY + destHeight);
        RectF srcRectF = new RectF(0.0F, 0.0F, (float) destWidth, (float) destHeight);
        RectF dstRect = new RectF();
        boolean identity = matrix.isIdentity();
        Paint paint = null;
        Bitmap target;
        int targetWidth;
        int targetHeight;
        // With an identity matrix the target is the source size; otherwise it is the rounded
        // bounds of the mapped rect, so a 90 degree rotation of (0,0,100,50) maps to (-50,0,0,100)
        // and needs a 50x100 target.
        if (identity) {
            targetWidth = destWidth;
            targetHeight = destHeight;
            target = this.bitmapPool.get(destWidth, destHeight, Bitmap.Config.ARGB_8888);
        } else {
            matrix.mapRect(dstRect, srcRectF);
            targetWidth = Math.round(dstRect.width());
            targetHeight = Math.round(dstRect.height());
            target = this.bitmapPool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
            // Paint is made lazily and kept for later transformed draws; the identity path draws
            // with no paint.
            if (this.paint == null) {
                paint = new Paint();
                this.paint = paint;
            }
            paint = this.paint;
        }

        Canvas cached = this.tempCanvas;
        Canvas drawCanvas = cached;
        if (cached == null) {
            drawCanvas = new Canvas();
            this.tempCanvas = drawCanvas;
        }
       drawCanvas.setBitmap(target);
        // Shifting by the mapped rect's left and top moves the transformed image to the target's
        // origin; with the example above, a 50 pixel shift right lands it at (0,0,50,100),
        // whatever pivot updateTransform used.
        drawCanvas.translate(-dstRect.left, -dstRect.top);
        drawCanvas.concat(matrix);
       drawCanvas.drawBitmap(bitmap, srcRect, srcRectF, paint);
       // Detaching the target before it goes back to the pool keeps the reused canvas from drawing
       // into a pooled bitmap.
       drawCanvas.setBitmap(null);
        canvas.drawBitmap(target, 0.0F, 0.0F, null);
       this.bitmapPool.put(target);


    }


    @Override
    public final void refreshPhotoView() {
        GifPhotoView view = this.photoView;
        view.requestRender();
    }

    /**
     * Mirrors horizontally about the output centre when getLoopEnabled is on, then rotates about
     * the origin. Mirror then rotation is the order applied, and draw's translate cancels any
     * offset either step adds.
     */
    public final void updateTransform() {
        Matrix matrix = this.transform;
        matrix.reset();
        if (this.activity.getLoopEnabled()) {
            GifDecoder decoder = this.decoder;
            matrix.postScale(-1.0F, 1.0F, (float) decoder.getOutputWidth() / 2.0F, (float) decoder.getOutputHeight() / 2.0F);
        }
        int rotation = this.activity.getRotation();
        if (rotation > 0) {
            matrix.postRotate((float) rotation);
        }

    }
}
