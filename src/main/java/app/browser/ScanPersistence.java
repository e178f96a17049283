package app.browser;

import java.io.File;
import java.util.List;

import app.media.Logger;

/**
 * Book-keeping of FileTourController after a storage scan: the folder header's count and the
 * time stamp of the scan cache file.
 */
public final class ScanPersistence {
    private ScanPersistence() {
    }

    /** Records on the folder header how many scanned folders follow it. */
    public static void persistScan(ScanFileInfo header, List dirs) {
        header.count = dirs.size();
    }

    /**
     * Stamps the freshly written cache file with the current time; the cache note row shows that
     * day (ScanItems.createCacheItem).
     */
    public static void markPersisted(File cacheFile) {
        if (!cacheFile.setLastModified(System.currentTimeMillis())) {
            Logger.logInfo("FileTourController", "cache time not updated:" + cacheFile);
        }
    }
}
