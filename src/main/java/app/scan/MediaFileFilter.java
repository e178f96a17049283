/*
 * Filters files for media scans, with the mode choosing one of three content checks along with the
 * matching scan depth, row type and preferences key for scanned folders. accept passes only
 * regular files. Each check then tests the extension, requires more than 100 bytes and validates
 * the content: GIF and video through FileValidUtils, images by reading the first 8 bytes into
 * FileValidUtils.header and testing them for PNG, JPEG or GIF.
 */
package app.scan;

import app.base.BaseFileFilter;
import app.cylera.ImageTypeChecker;
import app.media.FileValidUtils;
import app.media.Logger;
import kotlin.io.FilesKt;
import app.util2.ObjectUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Locale;

/**
 * Accepts GIF files (mode 0), image files (mode 1) or video files (any other mode).
 */
public final class MediaFileFilter extends BaseFileFilter {
    /**
     * Modes 0 and 1 select GIF and image; every other value, negatives included, selects video.
     */
    public final int mMode;

    public MediaFileFilter(int mode) {
        mMode = mode;
    }

    @Override
    public final int getScanDepth() {
        // Modes 0 and 1 give depth 6; all others give 5.
        switch (mMode) {
            case 0:
            case 1:
                return 6;
            default:
                return 5;
        }
    }

    /** GIF and image files show as image rows (6), videos as video rows (5). */
    @Override
    public final int getFileType() {
        return mMode == 0 || mMode == 1 ? 6 : 5;
    }

    @Override
    public final boolean accept(File file) {
        // isFile is checked first, so directories and missing paths are rejected before any length
        // or content check.
        switch (mMode) {
            case 0:
                return file.isFile() && isGifFile(file);

            case 1:
                return file.isFile() && isImageFile(file);

            default:
                return file.isFile() && isVideoFile(file);
        }
    }

    private boolean isGifFile(File file) {
        String extension = FilesKt.getExtension(file);
        // The extension is compared lower-cased, so a.GIF passes; isVideoFile does not lower-case,
        // so a.MP4 is rejected there.
        if (!ObjectUtil.isEqual(extension.toLowerCase(Locale.ROOT), "gif")) {
            return false;
        }
        // Files of 100 bytes or less are rejected before the content check runs.
        if (file.length() <= 100) {
            return false;
        }
        return FileValidUtils.isValidGif(file);
    }

    private boolean isVideoFile(File file) {
        boolean isVideo = false;
        String extension = FilesKt.getExtension(file);

        // Only lowercase mp4 and 3gp pass; any other extension returns false without a length or
        // content check.
        if (ObjectUtil.isEqual(extension, "mp4") ||
                ObjectUtil.isEqual(extension, "3gp") ) {
            if (file.length() <= 100) return false;
            if (FileValidUtils.isValidVideo(file)) {
                isVideo = true;
            }
        }
        return isVideo;
    }

    private boolean isImageFile(File file) {
        if (!ImageTypeChecker.isSupportedExtension(FilesKt.getExtension(file))) {
            return false;
        }
        if (file.length() <= 100) {
            return false;
        }
        // Declared outside the try so finally can close it even when the read throws.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // The buffer size and mark limit of 8 match the header length; the mark is never
            // reset.
            BufferedInputStream is = new BufferedInputStream(fis, 8);
            is.mark(8);

            // the first 8 bytes tell the real image type
            if (is.read(FileValidUtils.header) != 8) {
                return false;
            }
            // The three checks take no argument: they read FileValidUtils.header, which the read
            // above has just filled. A GIF header also passes here when the extension is a
            // supported image type.
            return FileValidUtils.isPngHeader() || FileValidUtils.isJpegHeader() || FileValidUtils.isGifHeader();
        } catch (Exception e) {
            Logger.logError("FileValidUtils", file + " error:" + e);
        } finally {
            // Closing fis also releases the BufferedInputStream wrapped around it, which holds no
            // other resource.
            FileValidUtils.closeQuietly(fis);
        }

        return false;
    }

    @Override
    public final String getDirsKey() {
        // Each mode stores its scanned folders under its own key, so GIF, image and video scans
        // keep separate lists.
        switch (mMode) {
            case 0:
                return "scanedGifDirs";

            case 1:
                return "scanedImageDirs";

            default:
                return "scanedVideoDirs";
        }
    }
}
