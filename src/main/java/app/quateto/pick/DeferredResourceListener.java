package app.quateto.pick;

import android.view.View;

import com.synonex.videoinspector.quateto.PictureDisplayView;

/**
 * One-shot layout listener of a PictureDisplayView whose drawable arrived before the view had a
 * size: after the first layout it draws the pending drawable again, now at the view's size.
 */
public final class DeferredResourceListener implements View.OnLayoutChangeListener {
    public final PictureDisplayView view;
    public final boolean tint;

    public DeferredResourceListener(PictureDisplayView view, boolean tint) {
        this.view = view;
        this.tint = tint;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first, so later layout passes do not draw again.
        v.removeOnLayoutChangeListener(this);
        view.loadDrawable(tint);
    }
}
