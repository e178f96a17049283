package imagecache;

import circlecrop.CircleCropTransformation;
import com.synonex.videoinspector.view.RecycleImageView;

import imageloader.CertificateResolver;

/**
 * A RecycleImageView reload started off the main thread, posted to run there: Glide requests must
 * be started on the main thread.
 */
public final class ImageLoadTask implements Runnable {
    public final RecycleImageView view;
    public final String url;
    public final ImageLoadCallback listener;
    public final CircleCropTransformation[] transformations;

    public ImageLoadTask(RecycleImageView view, String url, ImageLoadCallback listener,
                         CircleCropTransformation[] transformations) {
        this.view = view;
        this.url = url;
        this.listener = listener;
        this.transformations = transformations;
    }

    @Override
    public void run() {
        CertificateResolver.loadUrl(view.getContext(), view, url, listener, true, false, transformations);
    }
}
