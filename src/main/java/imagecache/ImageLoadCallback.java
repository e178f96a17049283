package imagecache;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.synonex.videoinspector.common.R;
import com.synonex.videoinspector.view.RecycleImageView;

import java.lang.ref.WeakReference;

import app.imagecache.LruMemoryCache;
import imageloader.CertificateResolver;

/**
 * Receives the image loaded for one url and shows it in the view, if the view still exists and its
 * ImageTag still names that url (a recycled view may show another image by now). A load that
 * fails leaves the placeholder. With cacheInMemory set, a bitmap result is kept in the memory
 * cache under the url.
 */
public final class ImageLoadCallback extends CustomTarget<Drawable> {
    public final String url;
    public final WeakReference<RecycleImageView> holder;
    public final int placeholderRes;
    public boolean cacheInMemory;

    public ImageLoadCallback(String url, WeakReference<RecycleImageView> holder, int placeholderRes) {
        this.url = url;
        this.holder = holder;
        this.placeholderRes = placeholderRes;
    }

    private RecycleImageView targetView() {
        RecycleImageView view = holder.get();
        if (view == null) {
            return null;
        }
        Object tag = view.getTag(R.id.generic_tag_image_view);
        if (tag instanceof ImageTag && url.equals(((ImageTag) tag).url)) {
            return view;
        }
        return null;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        if (cacheInMemory && resource instanceof BitmapDrawable) {
            LruMemoryCache cache = CertificateResolver.getInstance().albumLoadState;
            if (cache != null) {
                cache.put(url, resource);
            }
        }
        RecycleImageView view = targetView();
        if (view != null) {
            view.setImageDrawable(resource);
        }
        CertificateResolver.finished(this);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        RecycleImageView view = targetView();
        if (view != null && placeholderRes != 0) {
            view.setImageResource(placeholderRes);
        }
        CertificateResolver.finished(this);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // The drawable may still be shown by the view and the cache; Glide's pool gets it back only
        // when neither holds it, so nothing is released here.
    }
}
