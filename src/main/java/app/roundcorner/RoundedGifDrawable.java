/*
 * Draws a GIF with rounded corners on screen. On each draw the base drawable renders the current
 * frame into an offscreen bitmap, created when first needed and sized to the decoder output. That
 * bitmap is then painted as a rounded rectangle through a BitmapShader. The radius is read from
 * the activity on every draw, so a change shows on the next draw. GifFrameRenderer also uses this
 * drawable's paint and bounds while encoding.
 */
package app.roundcorner;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.synonex.videoinspector.gif.GifPhotoView;
import com.synonex.videoinspector.roundcorner.GifRoundCornerActivity;

import app.gif.GifDrawableWrapper;
import app.gif.decoder.GifDecoder;
import app.gif.decoder.GifFrameDecoder;
import app.gif2.FirstFrameCallback;
import gif.parse.GifDescriptor;
import gif.parse.GifFrame;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RoundedGifDrawable extends GifDrawableWrapper {
    public final GifPhotoView photoView;
    public final GifRoundCornerActivity view;
    /**
     * True when any frame needs restoring, and then the offscreen bitmap is erased before each
     * frame. Otherwise each frame is drawn over the previous content.
     */
    public final boolean clearBeforeDraw;
    public final Paint paint;
    public final RectF bounds;
    public Bitmap cachedBitmap;
    public Canvas cachedCanvas;

    public RoundedGifDrawable(GifDescriptor gif, GifPhotoView view, GifRoundCornerActivity activity, FirstFrameCallback sampleFactory) {
        super(gif, createDecoder(gif, sampleFactory));
        this.photoView = view;
        this.view = activity;
        List<GifFrame> frames = gif.frames;
        boolean hasRestoreFrames;
        // A List is always a Collection, so this only tests for an empty frame list, which gives
        // false.
        if ((frames instanceof Collection) && frames.isEmpty()) {
            hasRestoreFrames = false;
        } else {
            hasRestoreFrames = false;
            Iterator<GifFrame> checkFrames = frames.iterator();
            while (checkFrames.hasNext()) {
                if (checkFrames.next().needsRestore()) {
                    hasRestoreFrames = true;
                    break;
                }
            }
        }
        this.clearBeforeDraw = hasRestoreFrames;
        Paint paintObj = new Paint();
        paintObj.setAntiAlias(true);
        paintObj.setFilterBitmap(true);
        this.paint = paintObj;
        this.bounds = new RectF();
    }

    private static GifFrameDecoder createDecoder(GifDescriptor gif, FirstFrameCallback sampleTask) {
        GifFrameDecoder parser = new GifFrameDecoder(gif);
        parser.decoderState = sampleTask;
        return parser;
    }

    @Override
    public final void draw(Canvas canvas) {
        // Created once at the first draw's output size and reused after that.
        Bitmap renderBitmap = cachedBitmap;
        if (renderBitmap == null) {
            GifDecoder decoder = this.decoder;
            renderBitmap = Bitmap.createBitmap(decoder.getOutputWidth(), decoder.getOutputHeight(), Bitmap.Config.ARGB_8888);
            this.cachedBitmap = renderBitmap;
        }
        Canvas renderCanvas = cachedCanvas;
        if (renderCanvas == null) {
            renderCanvas = new Canvas(renderBitmap);
            cachedCanvas = renderCanvas;
        }
        if (clearBeforeDraw) {
            renderBitmap.eraseColor(0);
        }
        super.draw(renderCanvas);
        Paint activePaint = this.paint;
        // A new shader is built on every draw over the freshly rendered bitmap, with its edges
        // clamped.
        BitmapShader shader = new BitmapShader(renderBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        activePaint.setShader(shader);
        RectF rect = bounds;
        rect.set(0.0f, 0.0f, renderBitmap.getWidth(), renderBitmap.getHeight());
        float cornerRadius = this.view.getRatio();
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, activePaint);
    }

    /**
     * Instead of stopping playback, asks the photo view to render again.
     */
    @Override
    public final void stop() {
        photoView.requestRender();
    }
}
