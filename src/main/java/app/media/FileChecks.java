package app.media;

import java.io.File;

/**
 * Checks on local files that are about to be reused in place of a fresh copy.
 */
public final class FileChecks {

    private FileChecks() {
    }

    /** True for an existing, readable, non-empty regular file. */
    public static boolean isValidFile(File file) {
        return file != null && file.isFile() && file.canRead() && file.length() > 0L;
    }
}
