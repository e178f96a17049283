package app.util2;

/**
 * Info-log lines made of two labelled values, as the frame, page and encoder code writes them
 * ("loopCount:", 3, " size:", 40, tag), and the byte-size text of the crash log packer.
 */
public final class ProgressLogger {

    private ProgressLogger() {
    }

    /** Logs label1 + value1 + label2 + value2 at info level under the tag given last. */
    public static void log(String label1, Object value1, String label2, Object value2, String tag) {
        AppUtils.logInfo(tag, label1 + value1 + label2 + value2);
    }

    /** Same line as log; the callers pass two counts. */
    public static void logCounts(String label1, Object value1, String label2, Object value2, String tag) {
        log(label1, value1, label2, value2, tag);
    }

    /** A byte count in the largest fitting unit with the given decimals, e.g. 1536 with 1: 1.5KB. */
    public static String formatSize(int decimals, long bytes) {
        return ResultKt.formatSize(decimals, bytes);
    }
}
