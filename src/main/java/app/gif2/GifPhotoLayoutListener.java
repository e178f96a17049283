/*
 * One-shot layout listener for GifPhotoView: on the first layout change it unregisters itself and
 * clears the view's layoutListener. Then, when no play job is active, it tells the GIF renderer,
 * if there is one, that a frame was shown.
 */
package app.gif2;

import android.view.View;

import app.gif.GifFrameRenderer;
import com.synonex.videoinspector.gif.GifPhotoView;

public final class GifPhotoLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final GifPhotoView photoView;

    public GifPhotoLayoutListener(GifPhotoView gifPhotoView, int kind) {
        this.kind = kind;
        this.photoView = gifPhotoView;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Both kind values run identical steps, so kind does not change behavior.
        switch (this.kind) {
            case 0:
                // Removing itself before anything else keeps a later layout pass from running this
                // again.
                view.removeOnLayoutChangeListener(this);
                this.photoView.layoutListener = null;
                // While a play job is active onFrameShown is skipped, and a missing gifDrawable is
                // skipped silently.
                if (!this.photoView.isPlayJobActive()) {
                    GifPhotoView gifPhotoView = this.photoView;
                    GifFrameRenderer gifFrameRenderer = gifPhotoView.gifDrawable;
                    if (gifFrameRenderer != null) {
                        gifFrameRenderer.onFrameShown();
                    }
                }
                break;
            default:
                view.removeOnLayoutChangeListener(this);
                this.photoView.layoutListener = null;
                if (!this.photoView.isPlayJobActive()) {
                    GifPhotoView gifPhotoView2 = this.photoView;
                    GifFrameRenderer gifFrameRenderer2 = gifPhotoView2.gifDrawable;
                    if (gifFrameRenderer2 != null) {
                        gifFrameRenderer2.onFrameShown();
                    }
                }
                break;
        }
    }
}
