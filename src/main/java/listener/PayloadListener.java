package listener;

/**
 * Hears the outcome of a page-stats report started through
 * {@code androidx.media3.common.util.c_2.A(page, listener, scope, context, flags)}: it is told the
 * page name once the report has been recorded. Every caller in the tree passes null.
 */
public interface PayloadListener {

    /** Called on the report's dispatcher after the open of {@code page} was recorded. */
    void onReported(String page);
}
