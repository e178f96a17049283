package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.Size;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.prefs.AppSettings;
import kotlin.Pair;

/**
 * Static helpers for files and media: quiet closing, folder sizes and deletion, telling the kind
 * of a media file from its first bytes, content URIs through the app's FileProvider, aspect
 * ratios, and the shown-count of the one-time tips.
 */
public final class Closeables {

    /** Lower-case hex digits, indexed by nibble value. */
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * File extension (lower case, no dot) to MIME type, for share intents. Callers scan all 66
     * rows; the last row, with an empty extension, holds the type that matches anything.
     */
    public static final String[][] mimeTypes = {
            {"3gp", "video/3gpp"},
            {"apk", "application/vnd.android.package-archive"},
            {"asf", "video/x-ms-asf"},
            {"avi", "video/x-msvideo"},
            {"bin", "application/octet-stream"},
            {"bmp", "image/bmp"},
            {"c", "text/plain"},
            {"class", "application/octet-stream"},
            {"conf", "text/plain"},
            {"cpp", "text/plain"},
            {"csv", "text/csv"},
            {"doc", "application/msword"},
            {"docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {"exe", "application/octet-stream"},
            {"flv", "video/x-flv"},
            {"gif", "image/gif"},
            {"gtar", "application/x-gtar"},
            {"gz", "application/gzip"},
            {"h", "text/plain"},
            {"heic", "image/heic"},
            {"htm", "text/html"},
            {"html", "text/html"},
            {"jar", "application/java-archive"},
            {"java", "text/plain"},
            {"jpeg", "image/jpeg"},
            {"jpg", "image/jpeg"},
            {"js", "text/javascript"},
            {"json", "application/json"},
            {"log", "text/plain"},
            {"m3u", "audio/x-mpegurl"},
            {"m4a", "audio/mp4"},
            {"m4v", "video/x-m4v"},
            {"mkv", "video/x-matroska"},
            {"mov", "video/quicktime"},
            {"mp2", "audio/mpeg"},
            {"mp3", "audio/mpeg"},
            {"mp4", "video/mp4"},
            {"mpeg", "video/mpeg"},
            {"mpg", "video/mpeg"},
            {"mpga", "audio/mpeg"},
            {"ogg", "audio/ogg"},
            {"pdf", "application/pdf"},
            {"png", "image/png"},
            {"pps", "application/vnd.ms-powerpoint"},
            {"ppt", "application/vnd.ms-powerpoint"},
            {"pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {"prop", "text/plain"},
            {"rar", "application/vnd.rar"},
            {"rc", "text/plain"},
            {"rmvb", "application/vnd.rn-realmedia-vbr"},
            {"rtf", "application/rtf"},
            {"sh", "text/plain"},
            {"tar", "application/x-tar"},
            {"tgz", "application/gzip"},
            {"ts", "video/mp2t"},
            {"txt", "text/plain"},
            {"wav", "audio/x-wav"},
            {"webm", "video/webm"},
            {"webp", "image/webp"},
            {"wma", "audio/x-ms-wma"},
            {"wmv", "video/x-ms-wmv"},
            {"xls", "application/vnd.ms-excel"},
            {"xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {"xml", "text/xml"},
            {"zip", "application/zip"},
            {"", "*/*"},
    };

    /** Suffix of the FileProvider authority, after the package name. */
    private static final String PROVIDER_SUFFIX = ".fileprovider";

    /** App version code that the tips records are tagged with; a new version shows tips anew. */
    private static final String TIPS_VERSION = "100303";

    /** A tip is shown at most this many times per app version. */
    private static final int TIPS_MAX_SHOWS = 3;

    /** Bytes read from the start of a file to tell its kind. */
    private static final int HEADER_SIZE = 12;

    private static final List<AutoCloseable> tracked = new ArrayList<>();

    private Closeables() {
    }

    /** Closes the resource, ignoring null and any exception. */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
            // nothing to do: the resource is being dropped anyway
        }
    }

    /** Keeps the resource until the next {@link #closeAll()}; returns it. */
    public static <T extends AutoCloseable> T track(T closeable) {
        synchronized (tracked) {
            tracked.add(closeable);
        }
        return closeable;
    }

    /** Quietly closes and forgets every resource handed to {@link #track}. */
    public static void closeAll() {
        List<AutoCloseable> copy;
        synchronized (tracked) {
            copy = new ArrayList<>(tracked);
            tracked.clear();
        }
        for (AutoCloseable closeable : copy) {
            closeQuietly(closeable);
        }
    }

    /** Size in bytes of a file, or of all files below a folder; 0 when it does not exist. */
    public static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }

    /** Deletes everything inside the folder but keeps the folder. True if all of it went. */
    public static boolean deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return true;
        }
        boolean ok = true;
        for (File child : children) {
            ok &= deleteFile(child);
        }
        return ok;
    }

    /** Deletes a file, or a folder with all it holds. True if it is gone afterwards. */
    public static boolean deleteFile(File file) {
        if (file == null) {
            return true;
        }
        if (file.isDirectory()) {
            deleteContents(file);
        }
        return file.delete() || !file.exists();
    }

    /** Color.parseColor, e.g. "#FFB200". */
    public static int parseColor(String color) {
        return Color.parseColor(color);
    }

    /** Kind of the media file from its first bytes, or null when it is none of the known kinds. */
    public static MediaKind kindOf(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            return kindOfHeader(readHeader(in));
        } catch (IOException | SecurityException e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /** Same as {@link #kindOf(File)}. */
    public static MediaKind kindOfFile(File file) {
        return kindOf(file);
    }

    /** Same as {@link #kindOf(File)}. */
    public static MediaKind getMediaKind(File file) {
        return kindOf(file);
    }

    /**
     * Kind of the media behind a content or file URI, from its first bytes. When the content
     * cannot be read or is not recognised, the resolver's MIME type decides; null if neither
     * tells.
     */
    public static MediaKind kindOfUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        MediaKind kind = null;
        InputStream in = null;
        try {
            in = resolver.openInputStream(uri);
            if (in != null) {
                kind = kindOfHeader(readHeader(in));
            }
        } catch (Exception e) {
            kind = null;
        } finally {
            closeQuietly(in);
        }
        if (kind != null) {
            return kind;
        }
        String type;
        try {
            type = resolver.getType(uri);
        } catch (Exception e) {
            type = null;
        }
        return kindOfMimeType(type);
    }

    public static boolean isImage(File file) {
        return MediaKind.isImage(kindOf(file));
    }

    public static boolean isVideo(File file) {
        return kindOf(file) == MediaKind.VIDEO;
    }

    /**
     * A content:// URI for the file through the app's FileProvider, whose authority is the
     * package name plus ".fileprovider"; the file must lie under a path the provider declares.
     */
    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + PROVIDER_SUFFIX, file);
    }

    /** Same as {@link #getUriForFile}. */
    public static Uri fileToUri(Context context, File file) {
        return getUriForFile(context, file);
    }

    /** Same as {@link #getUriForFile}. */
    public static Uri getContentUri(Context context, File file) {
        return getUriForFile(context, file);
    }

    /** Width and height divided by their greatest common divisor, e.g. 1920x1080 gives 16x9. */
    public static Size ratioSize(int width, int height) {
        int divisor = gcd(Math.abs(width), Math.abs(height));
        if (divisor == 0) {
            return new Size(width, height);
        }
        return new Size(width / divisor, height / divisor);
    }

    /** Same as {@link #ratioSize}. */
    public static Size aspectSize(int width, int height) {
        return ratioSize(width, height);
    }

    /**
     * How often the tip stored under the key has been shown in this app version, and whether it
     * is done (shown {@value #TIPS_MAX_SHOWS} times). The tips write "&lt;version code&gt;_&lt;times
     * shown&gt;" under the key when they show; a record of another version counts as 0.
     */
    public static Pair<Integer, Boolean> readTipsState(String key) {
        String value = AppSettings.store().getString(key);
        int shown = 0;
        String prefix = TIPS_VERSION + "_";
        if (value != null && value.startsWith(prefix)) {
            try {
                shown = Integer.parseInt(value.substring(prefix.length()));
            } catch (NumberFormatException e) {
                shown = 0;
            }
        }
        return new Pair<>(shown, shown >= TIPS_MAX_SHOWS);
    }

    /** Same as {@link #readTipsState}. */
    public static Pair<Integer, Boolean> getTipsState(String key) {
        return readTipsState(key);
    }

    private static int gcd(int a, int b) {
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return a;
    }

    private static byte[] readHeader(InputStream in) throws IOException {
        byte[] header = new byte[HEADER_SIZE];
        int read = 0;
        while (read < HEADER_SIZE) {
            int n = in.read(header, read, HEADER_SIZE - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        if (read < HEADER_SIZE) {
            byte[] shorter = new byte[read];
            System.arraycopy(header, 0, shorter, 0, read);
            return shorter;
        }
        return header;
    }

    private static MediaKind kindOfHeader(byte[] h) {
        if (startsWith(h, 0, 'G', 'I', 'F', '8')) {
            return MediaKind.GIF;
        }
        if (startsWith(h, 0, 0x89, 'P', 'N', 'G')) {
            return MediaKind.PNG;
        }
        if (startsWith(h, 0, 0xFF, 0xD8, 0xFF)) {
            return MediaKind.JPEG;
        }
        if (startsWith(h, 4, 'f', 't', 'y', 'p')) {
            // ISO media: HEIF and AVIF pictures share the box layout with MP4, MOV and 3GP.
            String brand = h.length >= 12 ? new String(h, 8, 4, StandardCharsets.US_ASCII) : "";
            switch (brand) {
                case "heic":
                case "heix":
                case "hevc":
                case "hevx":
                case "heim":
                case "heis":
                case "mif1":
                case "msf1":
                case "avif":
                case "avis":
                    return null;
                default:
                    return MediaKind.VIDEO;
            }
        }
        if (startsWith(h, 4, 'm', 'o', 'o', 'v') || startsWith(h, 4, 'm', 'd', 'a', 't')
                || startsWith(h, 4, 'w', 'i', 'd', 'e') || startsWith(h, 4, 'f', 'r', 'e', 'e')
                || startsWith(h, 4, 's', 'k', 'i', 'p')) {
            // QuickTime files without an ftyp box
            return MediaKind.VIDEO;
        }
        if (startsWith(h, 0, 0x1A, 0x45, 0xDF, 0xA3)) {
            // Matroska / WebM
            return MediaKind.VIDEO;
        }
        if (startsWith(h, 0, 'R', 'I', 'F', 'F') && startsWith(h, 8, 'A', 'V', 'I', ' ')) {
            return MediaKind.VIDEO;
        }
        if (startsWith(h, 0, 'F', 'L', 'V')) {
            return MediaKind.VIDEO;
        }
        if (startsWith(h, 0, 0x30, 0x26, 0xB2, 0x75)) {
            // ASF / WMV
            return MediaKind.VIDEO;
        }
        if (startsWith(h, 0, 0x00, 0x00, 0x01, 0xBA) || startsWith(h, 0, 0x00, 0x00, 0x01, 0xB3)) {
            // MPEG program stream
            return MediaKind.VIDEO;
        }
        if (startsWith(h, 0, '.', 'R', 'M', 'F')) {
            return MediaKind.VIDEO;
        }
        return null;
    }

    private static MediaKind kindOfMimeType(String type) {
        if (type == null) {
            return null;
        }
        switch (type.toLowerCase(Locale.ROOT)) {
            case "image/gif":
                return MediaKind.GIF;
            case "image/jpeg":
            case "image/jpg":
                return MediaKind.JPEG;
            case "image/png":
                return MediaKind.PNG;
            default:
                return type.startsWith("video/") ? MediaKind.VIDEO : null;
        }
    }

    private static boolean startsWith(byte[] data, int offset, int... expected) {
        if (data.length < offset + expected.length) {
            return false;
        }
        for (int i = 0; i < expected.length; i++) {
            if ((data[offset + i] & 0xFF) != expected[i]) {
                return false;
            }
        }
        return true;
    }
}
