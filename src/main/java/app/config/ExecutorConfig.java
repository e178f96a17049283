package app.config;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import app.media.MediaKind;
import app.prefs.AppSettings;

/**
 * Shortcuts to the shared {@link AppSettings}, plus small helpers for media kinds and for reading
 * video track formats.
 */
public final class ExecutorConfig {

    private ExecutorConfig() {
    }

    public static AppSettings getInstance() {
        return AppSettings.store();
    }

    public static AppSettings instance() {
        return AppSettings.store();
    }

    public static AppSettings prefs() {
        return AppSettings.store();
    }

    public static AppSettings appSettings() {
        return AppSettings.store();
    }

    /** True for still pictures (not GIFs); see {@link MediaKind#isImage}. */
    public static boolean isImage(Object kind) {
        return MediaKind.isImage(kind);
    }

    /** Index of the first track whose MIME type is video/*, or -1 when there is none. */
    public static int findVideoTrack(MediaExtractor extractor) {
        int count = extractor.getTrackCount();
        for (int i = 0; i < count; i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("video/")) {
                return i;
            }
        }
        return -1;
    }

    /** The format's duration in microseconds, or 0 when it has none. */
    public static long getDurationUs(MediaFormat format) {
        if (format == null || !format.containsKey(MediaFormat.KEY_DURATION)) {
            return 0L;
        }
        try {
            return format.getLong(MediaFormat.KEY_DURATION);
        } catch (ClassCastException e) {
            return format.getInteger(MediaFormat.KEY_DURATION);
        }
    }

    /**
     * The integer stored under the key, or 0 when it is missing. Some decoders store values such
     * as the frame rate as a float; those are truncated.
     */
    public static int getInt(MediaFormat format, String key) {
        if (format == null || !format.containsKey(key)) {
            return 0;
        }
        try {
            return format.getInteger(key);
        } catch (ClassCastException e) {
            try {
                return (int) format.getFloat(key);
            } catch (ClassCastException e2) {
                return (int) format.getLong(key);
            }
        }
    }
}
