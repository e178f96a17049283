/*
 * Glide view target that feeds loaded drawables into a PictureDisplayView and returns the view to
 * its placeholder when a load starts, is cleared or fails.
 */
package app.quateto.pick;

import android.graphics.drawable.Drawable;

import com.synonex.videoinspector.quateto.BasePicturesPickActivity;
import com.synonex.videoinspector.quateto.PictureDisplayView;

import app.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public final class PictureTarget extends ViewTarget {

    public final BasePicturesPickActivity activity;

    public PictureTarget(PictureDisplayView view, BasePicturesPickActivity activity) {
        super(view);
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        Drawable d = (Drawable) resource;
        PictureDisplayView v = (PictureDisplayView) this.view;
        // The flag given to loadDrawable is true only when the activity's foregroundColor is 0.
        boolean a = this.activity.foregroundColor == 0;
        // The drawable is stored on the view before loadDrawable is called with that flag.
        v.pendingDrawable = d;
        v.loadDrawable(a);
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        PictureDisplayView v = (PictureDisplayView) this.view;
        v.resetToPlaceholder();
    }

    @Override
    public final void onResourceCleared() {
        PictureDisplayView v = (PictureDisplayView) this.view;
        v.resetToPlaceholder();
    }

    @Override
    public final void onResourceFailed() {
        PictureDisplayView v = (PictureDisplayView) this.view;
        v.resetToPlaceholder();
    }
}
