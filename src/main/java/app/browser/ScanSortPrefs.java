package app.browser;

import java.io.File;

import app.util2.ResultKt;
import config.ExecutorConfig;

/**
 * The sort choice of the storage browser, stored per folder: a sort type (1 by modification time,
 * 2 by size, 3 by total size, 4 by name) and an order (5 ascending, 6 descending), under keys
 * "scan_sort_type" and "scan_order_type" suffixed with the folder's sign. The sort dialog writes
 * them; FileTourController.sortFiles reads them.
 */
public final class ScanSortPrefs {
    private ScanSortPrefs() {
    }

    /** The key suffix of a folder path: its key id in the settings. */
    public static int getSign2ByFileSign(String path) {
        return ResultKt.hashId(path);
    }

    /** The stored sort type of the folder; by modification time (1) when none is stored. */
    public static int getSortType(File dir) {
        return ExecutorConfig.store().getInt("scan_sort_type" + getSign2ByFileSign(dir.getAbsolutePath()), 1);
    }

    /** The stored order of the folder; descending (6), newest first, when none is stored. */
    public static int getSortOrder(File dir) {
        return ExecutorConfig.store().getInt("scan_order_type" + getSign2ByFileSign(dir.getAbsolutePath()), 6);
    }
}
