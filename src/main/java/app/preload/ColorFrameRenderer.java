/*
 * Renders onto an opaque canvas filled with the activity's background mode used as a colour, in
 * place of the transparent canvas of FrameRenderer.
 */
package app.preload;

import android.graphics.Bitmap;

import com.synonex.videoinspector.concat.BeltaLorActivity;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class ColorFrameRenderer extends FrameRenderer {
    public ColorFrameRenderer(BeltaLorActivity activity, BitmapPool pool) {
        super(activity, pool);
    }

    @Override
    public final Bitmap createCanvasBitmap() {
        // getDirty may return old pixels, which does no harm because drawColor covers the whole
        // bitmap; RGB_565 has no alpha channel.
        Bitmap bitmap = pool.getDirty(activity.getCanvasWidth(), activity.getCanvasHeight(), Bitmap.Config.RGB_565);
        canvas.setBitmap(bitmap);
        canvas.drawColor(activity.getBgMode());
        return bitmap;
    }
}
