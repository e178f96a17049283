/*
 * Extends PhotoView so that a one-shot listener receives the bitmap and display rectangle once a
 * bitmap-backed drawable has been set. A caller registers a PageOwner through
 * setDisplayRectSettledListener. The next setImageDrawable that yields a bitmap posts a task
 * carrying the listener, the bitmap and getDisplayRect(), then clears the listener, so later
 * drawables cause no further calls until another listener is registered.
 */
package com.synonex.videoinspector.artwork.fentador;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.media3.common.util.d_2;

import com.github.chrisbanes.photoview.PhotoView;

import app.fentador.PageOwner;

public final class DisplaySettledPhotoView extends PhotoView {
    public static final int DEFAULT_STATE;
    public PageOwner settledListener;

    static {
        DEFAULT_STATE = 0;
    }

    public DisplaySettledPhotoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    public final Bitmap getDisplayBitmap() {
        Drawable drawable = this.getDrawable();
        // Returns null for a null drawable or for any drawable that is not a BitmapDrawable.
        BitmapDrawable bitmapDrawable = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
        return bitmapDrawable == null ? null : bitmapDrawable.getBitmap();
    }

    public final void setDisplayRectSettledListener(PageOwner pageOwner) {
        this.settledListener = pageOwner;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        Bitmap bitmap = this.getDisplayBitmap();
        // Returning here leaves the listener registered, so it still fires on a later drawable
        // that does carry a bitmap.
        if (bitmap == null) {
            return;
        }
        PageOwner pageOwner = this.settledListener;
        if (pageOwner != null) {
            // The rectangle is read now, before posting, so the task receives the value computed
            // for this drawable.
            RectF displayRect = this.getDisplayRect();
            // the listener is notified once, after the new drawable has been laid out
            this.post(new d_2(7, pageOwner, bitmap, displayRect));
            this.settledListener = null;
        }
    }
}
