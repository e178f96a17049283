/*
 * Forwards a boolean change to the GIF cover image view by posting a mode 0 DeferredTask to that
 * view's message queue, so the update runs on the UI thread. Changes are ignored unless the photo
 * view has more than one frame.
 */
package app.gif2;

import androidx.appcompat.widget.AppCompatImageView;

import app.artwork.BooleanCallback;

import com.synonex.videoinspector.gif.GifPhotoView;
import com.synonex.videoinspector.gif.GifPresentView;

public final class GifFrameListener extends BooleanCallback {
    public final GifPhotoView photoView;
    public final AppCompatImageView imageView;
    public final GifPresentView presentView;

    public GifFrameListener(GifPhotoView photoView, AppCompatImageView imageView, GifPresentView presentView) {
        this.photoView = photoView;
        this.imageView = imageView;
        this.presentView = presentView;
    }

    @Override
    public final void onBooleanChanged(boolean s) {
        int i = photoView.getFrameCount();
        if (i > 1) {
            AppCompatImageView imageView = this.imageView;
            imageView.post(new DeferredTask(s, imageView, this.presentView));
        }
    }
}
