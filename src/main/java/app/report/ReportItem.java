package app.report;

import java.util.HashMap;

/** One queued SDK report: its key/value pairs as sent. */
public final class ReportItem {
    public final HashMap params = new HashMap();

    @Override
    public String toString() {
        return "ReportItem" + params;
    }
}
