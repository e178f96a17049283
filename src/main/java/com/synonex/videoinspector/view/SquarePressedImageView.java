/*
 * An image view whose draw swallows and logs any Throwable instead of crashing. It also redraws
 * whenever its drawable state changes; the resize and visibility overrides only delegate to the
 * superclass.
 */
package com.synonex.videoinspector.view;

import android.graphics.Canvas;

import androidx.appcompat.widget.AppCompatImageView;

import app.media.Logger;

public class SquarePressedImageView extends AppCompatImageView {
    @Override
    public final void draw(final Canvas canvas) {
        try {
            super.draw(canvas);
        }
        catch (Throwable t) {
            Logger.logThrowable("SquarePressedImageView", t);
        }
    }
    
    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // Redrawing here lets pressed-state changes in the drawable appear immediately.
        this.invalidate();
    }
    
    @Override
    public final void onSizeChanged(final int n, final int n2, final int n3, final int n4) {
        super.onSizeChanged(n, n2, n3, n4);
    }
    
    @Override
    public void setVisibility(final int n) {
        super.setVisibility(n);
    }

    protected SquarePressedImageView() {
        super(null);
    }
}
