/*
 * Factory that builds a media store URI loader for a fixed data class. It asks the registry for a
 * File loader and a Uri loader that both produce that same class, and hands both, with the
 * context, to the new loader.
 */
package loader;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import app.media.loader.ModelLoader;
import app.media.loader.ModelLoaderFactory;
import app.media.loader.ModelLoaderRegistry;

public abstract class ContextModelLoaderFactory implements ModelLoaderFactory {

    public final Context context;
    public final Class modelClass;

    public ContextModelLoaderFactory(Context context, Class modelClass) {
        this.context = context;
        this.modelClass = modelClass;
    }

    @Override
    public final app.media.loader.ModelLoader build(ModelLoaderRegistry multiModelLoaderFactory) {
        ModelLoader fileLoader = multiModelLoaderFactory.buildLoader(File.class, modelClass);
        ModelLoader uriLoader = multiModelLoaderFactory.buildLoader(Uri.class, modelClass);
        return new MediaStoreUriLoader(this.context, fileLoader, uriLoader, modelClass);
    }
}
