/*
 * Custom View that draws its public bitmap scaled into the bounds rectangle, and draws nothing
 * while bitmap is null.
 */
package com.synonex.videoinspector.artwork.fentador;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public final class AnimatableFrameView extends View {
    public Bitmap bitmap;
    public final RectF bounds;

    public AnimatableFrameView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.bounds = new RectF();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Bitmap bitmap;
        try {
            bitmap = this.bitmap;
            if (bitmap != null) {
                // A null source rectangle draws the whole bitmap stretched to fill bounds. Because
                // bounds starts as an empty RectF, nothing is visible until a caller sets it. Any
                // exception thrown while drawing is caught and ignored, which leaves the view
                // blank for that frame.
                canvas.drawBitmap(bitmap, null, this.bounds, null);
            }
        }
        catch (Exception exception) {}
    }
}
