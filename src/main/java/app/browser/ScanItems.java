package app.browser;

import java.io.File;
import java.util.Locale;

import app.util2.FormatUtil;

/**
 * The rows of the storage browser's list that are not scanned folders or files: the note about
 * the scan cache (type 1), the folder section header (type 2) and the ad slot (type 8, which the
 * list and the preview pager both show as an ad). Also the image extensions of the folder view.
 */
public final class ScanItems {
    /** ScanFileInfo flags: default subject (2), file (4) and file list (8). */
    private static final int DEFAULT_SUBJECT = 2;
    private static final int DEFAULT_FILE = 4;
    private static final int DEFAULT_LIST = 8;

    private ScanItems() {
    }

    /** The ad slot placed between folders. */
    public static ScanFileInfo createAdItem() {
        return new ScanFileInfo(8, null, null, null, DEFAULT_SUBJECT | DEFAULT_FILE | DEFAULT_LIST);
    }

    /** The note that the list comes from the scan saved in cacheFile, with the day it was saved. */
    public static ScanFileInfo createCacheItem(File cacheFile) {
        String subject = cacheFile != null && cacheFile.exists()
                ? "以下为 " + FormatUtil.formatDate(cacheFile.lastModified()) + " 的扫描结果"
                : "以下为上次的扫描结果";
        return new ScanFileInfo(1, subject, cacheFile, null, DEFAULT_LIST);
    }

    /** The header above the folders; its row shows how many folders follow. */
    public static ScanFileInfo createFolderHeader() {
        return new ScanFileInfo(2, "文件夹", null, null, DEFAULT_FILE | DEFAULT_LIST);
    }

    /** Whether a lower-case extension (no dot) is a picture the folder view marks as an image. */
    public static boolean isImageExtension(String extension) {
        if (extension == null) {
            return false;
        }
        switch (extension.toLowerCase(Locale.ROOT)) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "webp":
            case "bmp":
            case "heic":
            case "heif":
                return true;
            default:
                return false;
        }
    }
}
