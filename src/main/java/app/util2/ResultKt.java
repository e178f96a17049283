package app.util2;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.text.StringsKt;

/**
 * Result checks of the coroutine blocks, with the small text and file helpers kept beside them.
 */
public final class ResultKt {
    private static final String[] SIZE_UNITS = {"B", "KB", "MB", "GB", "TB"};

    private ResultKt() {
    }

    /** Rethrows the failure that a resumed block received in place of its result. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** A byte count in the largest unit that keeps it at 1 or more, e.g. 1536 with 2 decimals: 1.50KB. */
    public static String formatSize(int decimals, long bytes) {
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < SIZE_UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return new BigDecimal(size).setScale(decimals, RoundingMode.HALF_UP).toPlainString() + SIZE_UNITS[unit];
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isGifFile(File file) {
        return file.getName().toLowerCase().endsWith(".gif");
    }

    /** The key id of a file path or uri in the settings. */
    public static int hashId(String text) {
        return text.hashCode();
    }
}
