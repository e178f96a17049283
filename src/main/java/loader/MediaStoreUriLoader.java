/*
 * Loader that accepts media store URIs only on API 29 and later. It wraps each URI in load data
 * keyed by the URI itself, with a fetcher that gets both delegate loaders, the requested size, the
 * options and the data class.
 */
package loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.key.ObjectKey;
import app.media.loader.LoadData;
import app.media.loader.ModelLoader;

import options.LoadOptions;

import app.util2.FormatUtil;

public final class MediaStoreUriLoader implements ModelLoader {
    public final Context appContext;
    public final ModelLoader fileLoader;
    public final ModelLoader uriLoader;
    public final Class dataClass;

    public MediaStoreUriLoader(Context context, ModelLoader fileLoader, ModelLoader uriLoader, Class dataClass) {
        // The application context is kept rather than the caller's, so a long-lived loader holds
        // no activity.
        this.appContext = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final boolean handles(Object model) {
        Uri uri = (Uri) model;
        return Build.VERSION.SDK_INT >= 29 && FormatUtil.isMediaStoreUri(uri);
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, LoadOptions options) {
        Uri uri = (Uri) model;
        return new LoadData(new ObjectKey(uri), new MediaStoreFetcher(this.appContext, this.fileLoader, this.uriLoader, uri, width, height, options, this.dataClass));
    }
}
