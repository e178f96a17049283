/*
 * A static holder for scan results shared across the process: a timestamp, a count, the scanned
 * list and an insertion-ordered preview selection.
 */
package app.browser;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class ScanCache {
    public static long scanTimestamp;
    public static final ArrayList scanned;
    public static final LinkedHashSet previewSelection;
    public static int scanCount;

    static {
        previewSelection = new LinkedHashSet();
        scanned = new ArrayList();
    }
}
