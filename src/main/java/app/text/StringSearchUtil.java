package app.text;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

/**
 * Text search and replace helpers with the Kotlin text semantics (kotlin.text.StringsKt), for the
 * Java code.
 */
public final class StringSearchUtil {

    /** Width of a frame file base name; see normalize. */
    private static final int INDEX_NAME_LENGTH = 5;

    private StringSearchUtil() {
    }

    public static boolean contains(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** True for an empty text or one of whitespace only. */
    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }

    /**
     * indexOf with its default-argument mask: bit 2 resets startIndex to 0 and bit 4 resets
     * ignoreCase to false.
     */
    public static int indexOf(String text, char c, int startIndex, boolean ignoreCase, int mask) {
        int start = (mask & 2) != 0 ? 0 : startIndex;
        boolean ignore = (mask & 4) == 0 && ignoreCase;
        return StringsKt.indexOf(text, c, start, ignore);
    }

    public static int indexOf(String text, String other, int startIndex, boolean ignoreCase, int mask) {
        int start = (mask & 2) != 0 ? 0 : startIndex;
        boolean ignore = (mask & 4) == 0 && ignoreCase;
        return StringsKt.indexOf(text, other, start, ignore);
    }

    /** Replaces every occurrence, case-sensitively. */
    public static String replaceAll(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** Replaces the first occurrence only, case-sensitively. */
    public static String replaceFirst(String text, String oldValue, String newValue) {
        return StringsKt.replaceFirst(text, oldValue, newValue, false);
    }

    public static String substringAfterLast(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    /** The extension of the file name in path, without the dot; "" when it has none. */
    public static String getExtension(String path) {
        return FilesKt.getExtension(new File(path));
    }

    /**
     * The file base name of a frame index: the index text zero-padded to five characters, e.g. "7"
     * gives "00007", so that the frame files list in frame order. Longer texts are kept whole.
     */
    public static String normalize(String index) {
        return StringsKt.padStart(index, INDEX_NAME_LENGTH, '0');
    }
}
