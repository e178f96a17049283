package app.media.loader;

import android.net.Uri;

import java.io.File;

import activityresult.AppContext;
import app.lambdas.CoroutineLauncher;

/**
 * Finds the local file behind a uri (a file uri's path, or the media store's data column of a
 * content uri), so it can be deleted or shared through the app's own file provider.
 */
public final class UriFileResolver {
    private UriFileResolver() {
    }

    /** The existing local file of uri, or null when it has none or the file is gone. */
    public static File toFile(Uri uri) {
        String path = CoroutineLauncher.queryPath(AppContext.instance.context, uri);
        if (path == null || path.isEmpty()) {
            return null;
        }
        File file = new File(path);
        return file.exists() ? file : null;
    }
}
