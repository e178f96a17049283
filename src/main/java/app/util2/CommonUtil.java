package app.util2;

import java.util.Collections;
import java.util.List;

import app.browser.ScanFileInfo;
import app.util.CompareUtils;

/**
 * Helpers of the content browser's scan results.
 */
public final class CommonUtil {
    private CommonUtil() {
    }

    /**
     * Sorts scanned directories in place by folder name, the order of the directory listing
     * (case ignored, see {@link CompareUtils#compare}). Every item must be a ScanFileInfo.
     */
    @SuppressWarnings("unchecked")
    public static void sortInPlace(List dirs) {
        if (dirs.size() > 1) {
            Collections.sort((List<ScanFileInfo>) dirs, (a, b) -> CompareUtils.compare(a.file, b.file));
        }
    }
}
