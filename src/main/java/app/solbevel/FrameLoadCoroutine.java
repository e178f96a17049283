package app.solbevel;

import android.graphics.Bitmap;

import app.common.StringFormat;

import app.util2.AppUtils;

/**
 * Decodes one frame for FramePreloader and hands the bitmap back as its result.
 */
public final class FrameLoadCoroutine extends b9.i_2 implements g9.c_2 {

    public FrameLoadCoroutine(FramePreloader framepreloader, int i, ExtFrameInfo frame, z8.e_2 continuation) {
        super(2, continuation);
        this.loader = framepreloader;
        this.index = i;
        this.frame = frame;
    }

    @Override
    public final z8.e_2 create(Object obj, z8.e_2 continuation) {
        return new FrameLoadCoroutine(this.loader, this.index, this.frame, continuation);
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        return ((FrameLoadCoroutine) create((vb.a0_2) value1, (z8.e_2) value2)).invokeSuspend(v8.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u.d_2.Y(result);
        // The decode runs before the suppression check, so the work is done even when the result
        // is thrown away.
        Bitmap bmp = this.loader.decodeFrame(this.index, this.frame);
        // While suppressed, the bitmap is neither stored on the frame nor returned, and the caller
        // gets null.
        if (this.loader.suppressed) {
            AppUtils.logInfo("FrmPloader", StringFormat.concat("advance[", this.index, "] discard"));
            bmp = null;
        } else {
            this.frame.bitmap = bmp;
        }
        return bmp;
    }

    public final FramePreloader loader;
    public final int index;
    public final ExtFrameInfo frame;
}
