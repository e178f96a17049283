package app.storage;

import java.io.File;

import activityresult.AppContext;
import app.klog.LogState;

/**
 * The app's own folders on storage.
 */
public enum AppDir {
    /** Where the file log writes its .txt logs and .zip archives. */
    LOG;

    /**
     * The folder's path. LOG is the folder the log writer was set up with, or, before that, the
     * "logs" folder in the external cache that the writer falls back to.
     */
    public String path() {
        String dir = LogState.logDir;
        if (dir != null) {
            return dir;
        }
        return new File(AppContext.context.getExternalCacheDir(), "logs").getPath();
    }
}
