package app.base;

import android.content.Context;

import app.util2.AppUtilKt;

import java.io.File;
import java.io.FileFilter;

/**
 * Base of the storage-browser file filters (see app.scan.MediaFileFilter). A filter says which
 * files it accepts, how deep the scan goes and under which key its scanned folders are kept; from
 * that key it also names the zip file in the cache folder where FileTourController persists the
 * last scan, and the entry inside it.
 */
public abstract class BaseFileFilter implements FileFilter {

    /** How many folder levels below the storage root are scanned. */
    public abstract int getScanDepth();

    /** Row type of the files this filter accepts in the browser list (ScanFileInfo.type). */
    public abstract int getFileType();

    /** Key under which the scanned folders of this filter are kept. */
    public abstract String getDirsKey();

    @Override
    public abstract boolean accept(File file);

    /** Whether the scan lists the file; the same test as accept. */
    public boolean isSupportedFile(File file) {
        return accept(file);
    }

    /** Name of the JSON entry inside the cache zip. */
    public String getEntryName() {
        return getDirsKey() + ".json";
    }

    /** The zip holding the last scan of this filter, or null while the app has no context yet. */
    public File getCacheFile() {
        Context context = AppUtilKt.appContext;
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "scan");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, getDirsKey() + ".zip");
    }
}
