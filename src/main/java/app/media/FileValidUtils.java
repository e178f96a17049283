package app.media;

import java.io.Closeable;
import java.io.File;

/**
 * Content checks of the storage scan. header is the buffer a scan fills with a file's first 8
 * bytes before asking isPngHeader / isJpegHeader / isGifHeader; it is shared, so the scan must
 * run on one thread.
 */
public final class FileValidUtils {
    public static final byte[] header = new byte[8];

    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A};

    private FileValidUtils() {
    }

    public static boolean isPngHeader() {
        for (int i = 0; i < PNG.length; i++) {
            if (header[i] != PNG[i]) {
                return false;
            }
        }
        return true;
    }

    /** JPEG: the SOI marker FF D8 followed by the start of another marker. */
    public static boolean isJpegHeader() {
        return (header[0] & 0xFF) == 0xFF && (header[1] & 0xFF) == 0xD8 && (header[2] & 0xFF) == 0xFF;
    }

    /** GIF87a or GIF89a. */
    public static boolean isGifHeader() {
        return header[0] == 'G' && header[1] == 'I' && header[2] == 'F' && header[3] == '8'
                && (header[4] == '7' || header[4] == '9') && header[5] == 'a';
    }

    /** Whether the file's content is a GIF, whatever its name says. */
    public static boolean isValidGif(File file) {
        return Closeables.kindOf(file) == MediaKind.GIF;
    }

    /** Whether the file's content is a video. */
    public static boolean isValidVideo(File file) {
        return Closeables.isVideo(file);
    }

    public static void closeQuietly(Closeable closeable) {
        Closeables.closeQuietly(closeable);
    }
}
