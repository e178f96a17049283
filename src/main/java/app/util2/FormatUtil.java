package app.util2;

import java.text.SimpleDateFormat;

import app.media.ThreadLocalFactory;

/**
 * Texts of dates and byte sizes shown to the user and written to the log: a date as 2024.05.31,
 * a size in the largest fitting unit.
 */
public final class FormatUtil {
    /** One "yyyy.MM.dd" format per thread; SimpleDateFormat is not thread safe. */
    private static final ThreadLocalFactory DATE_FORMAT = new ThreadLocalFactory(0);

    private FormatUtil() {
    }

    /** The day of the given time in local time, e.g. 2024.05.31. */
    public static String formatDate(long millis) {
        return ((SimpleDateFormat) DATE_FORMAT.get()).format(millis);
    }

    /** A byte count with the given decimals and its unit, e.g. 1536 with 2: 1.50KB. */
    public static String formatSize(int decimals, long bytes) {
        return ResultKt.formatSize(decimals, bytes);
    }
}
