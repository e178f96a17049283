/*
 * Supplies the encoder with one canvas-sized bitmap per frame: the frame is rendered, centred on a
 * fresh pooled bitmap and then handed back to its source. A single Canvas is reused for every
 * frame, attached to each new bitmap and detached after drawing.
 */
package app.preload;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.lambdas.CoroutineLauncher;

import com.synonex.videoinspector.concat.BeltaLorActivity;

import gif.encode.EncodeFrame;
import gif.encode.FrameDecoder;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class FrameRenderer implements FrameDecoder {
    public final BeltaLorActivity activity;
    public final BitmapPool pool;
    public final Canvas canvas;

    public FrameRenderer(BeltaLorActivity activity, BitmapPool pool) {
        this.activity = activity;
        this.pool = pool;
        this.canvas = new Canvas();
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final Bitmap getFrame(EncodeFrame encodeFrame, int index) {
        FrameSource frameSource = (FrameSource) encodeFrame;
        Bitmap renderedFrame = (Bitmap) CoroutineLauncher.runBlocking(new GlRenderer(frameSource, null));

        Bitmap canvasBitmap = createCanvasBitmap();
        // Offsets centre the frame; for example a 400-wide canvas and a 300-wide frame give dx 50,
        // and a wider frame gives a negative offset that trims both sides equally.
        float dx = (canvasBitmap.getWidth() - renderedFrame.getWidth()) * 0.5f;
        float dy = (canvasBitmap.getHeight() - renderedFrame.getHeight()) * 0.5f;
        canvas.drawBitmap(renderedFrame, dx, dy, null);

        frameSource.renderTo(renderedFrame);
        // Detaching keeps the shared canvas from drawing into a bitmap that is now returned to the
        // encoder.
        canvas.setBitmap(null);
        return canvasBitmap;
    }

    public Bitmap createCanvasBitmap() {
        // BitmapPool.get hands back a bitmap cleared to transparent, so each frame starts blank.
        Bitmap bitmap = pool.get(activity.getCanvasWidth(), activity.getCanvasHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        return bitmap;
    }
}
