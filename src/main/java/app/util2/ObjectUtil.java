package app.util2;

import android.text.format.DateUtils;

import java.io.File;
import java.util.Locale;

import app.dialog.ConfirmCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base of the confirm actions given to the message dialogs (a subclass overrides onConfirm() or
 * onClick()), and the static helpers kept with it: value equality as Kotlin's == does it
 * (null-safe equals), int comparison, the time texts of durations and play positions, the id
 * counter of picked items and the frame-extraction cache cleanup. The equality names all do the
 * same thing; each is kept because callers use it.
 */
public abstract class ObjectUtil implements ConfirmCallback {

    /**
     * Counter behind the ids of picked media; callers post-increment it and add an offset. Only
     * touched on the main thread.
     */
    public static long idCounter;

    protected ObjectUtil() {
    }

    // ---- confirm action ----

    /**
     * The message dialogs call this from their negative button (true) and from a back-key or
     * outside cancel (false): it does nothing.
     */
    @Override
    public void onConfirm(boolean confirmed) {
    }

    /** The message dialogs call this from their positive button (tv_message): it runs the action. */
    @Override
    public void onCancel() {
        onConfirm();
    }

    /** The confirm action; by default it runs onClick(). */
    public void onConfirm() {
        onClick();
    }

    /** The confirm action of subclasses that override this instead of onConfirm(). */
    public void onClick() {
    }

    // ---- equality ----

    /** True when both are null or first.equals(second). */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equals(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean safeEquals(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean matches(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isReferenced(Object first, Object second) {
        return areEqual(first, second);
    }

    /** File.equals compares the abstract paths, so "a/b" and "a/./b" differ. */
    public static boolean isSameFile(File first, File second) {
        return areEqual(first, second);
    }

    /** Negative, zero or positive as first is less than, equal to or greater than second. */
    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    // ---- time texts ----

    /**
     * A millisecond duration as elapsed time: "MM:SS", or "H:MM:SS" from one hour, e.g. 65,000
     * gives "01:05". Part seconds are dropped.
     */
    public static String formatDuration(long millis) {
        return DateUtils.formatElapsedTime(millis / 1000L);
    }

    /** A millisecond play position as "MM:SS.mmm", e.g. 65,432 gives "01:05.432". */
    public static String formatTime(long millis) {
        long minutes = millis / 60000L;
        long seconds = millis / 1000L % 60L;
        long rest = millis % 1000L;
        return String.format(Locale.ROOT, "%02d:%02d.%03d", minutes, seconds, rest);
    }

    // ---- caches ----

    /**
     * Clears the frame-extraction cache (the frame folders under "frmext"); the same as
     * AppUtils.clearExtractCache.
     */
    public static void getPasteValue() {
        AppUtils.clearExtractCache();
    }
}
