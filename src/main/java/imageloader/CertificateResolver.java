package imageloader;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.Target;

import java.util.Map;
import java.util.WeakHashMap;

import android.graphics.drawable.Drawable;

import app.imagecache.ImageCache;
import app.imagecache.LruMemoryCache;
import imagecache.ImageLoadCallback;

/**
 * Url image loading for RecycleImageView: one memory cache of loaded drawables (albumLoadState)
 * and one pending Glide load per view, which a new load or {@link #cancel} replaces.
 * suppressReset is set around the view's own setImageDrawable(null) on detach, so that the view
 * keeps the tags it needs to load the image again.
 */
public final class CertificateResolver {
    private static volatile CertificateResolver instance;

    /** Set only while a detaching RecycleImageView drops its drawable. */
    public static boolean suppressReset;

    private static final Map<View, ImageLoadCallback> PENDING = new WeakHashMap<>();

    /** Memory cache of the loaded drawables, keyed by url. */
    public final LruMemoryCache albumLoadState;

    private CertificateResolver() {
        albumLoadState = new ImageCache().memory;
    }

    public static CertificateResolver getInstance() {
        if (instance == null) {
            synchronized (CertificateResolver.class) {
                if (instance == null) {
                    instance = new CertificateResolver();
                }
            }
        }
        return instance;
    }

    /**
     * Loads url into listener, on the main thread; a pending load for the same view is cancelled
     * first. cacheInMemory keeps the result in albumLoadState, skipDiskCache loads without Glide's
     * disk cache. transformations, if any, are applied to the bitmap.
     */
    public static void loadUrl(Context context, View view, String url, ImageLoadCallback listener,
                               boolean cacheInMemory, boolean skipDiskCache,
                               BitmapTransformation... transformations) {
        cancel(view);
        listener.cacheInMemory = cacheInMemory;
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (skipDiskCache) {
            request = request.diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        if (transformations != null && transformations.length > 0) {
            request = request.transform(transformations);
        }
        synchronized (PENDING) {
            PENDING.put(view, listener);
        }
        request.into(listener);
    }

    /** Stops the pending load of view, if any. */
    public static void cancel(View view) {
        ImageLoadCallback pending;
        synchronized (PENDING) {
            pending = PENDING.remove(view);
        }
        if (pending != null) {
            Glide.with(view.getContext().getApplicationContext()).clear(pending);
        }
    }

    /** Forgets a load that has delivered its result. */
    public static void finished(ImageLoadCallback listener) {
        synchronized (PENDING) {
            PENDING.values().remove(listener);
        }
    }
}
