package app.dispatch;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target for a picture wanted as a plain Bitmap (e.g. an ad's image put into a view that
 * Glide does not manage): the loaded bitmap is handed to {@link #onBitmapReady(Bitmap)}.
 */
public abstract class BitmapTarget extends CustomTarget<Bitmap> {

    /** Called on the main thread with the loaded bitmap. */
    public abstract void onBitmapReady(Bitmap bitmap);

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        onBitmapReady(resource);
    }

    /**
     * Nothing to drop here: the bitmap was handed over in onBitmapReady, and the subclass' view
     * keeps it until it shows another one.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
