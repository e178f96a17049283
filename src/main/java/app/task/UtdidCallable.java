/*
 * Returns the id from AppUtils.getOrCreateId. If that throws anything, it reports a GetUtdidEx
 * event under the "third" category with the exception's class name and returns an empty string
 * instead.
 */
package app.task;

import android.content.Context;

import app.util2.AppUtils;
import app.util2.ReportUtil;
import reporting.Reporter;

import java.util.concurrent.Callable;

public final class UtdidCallable implements Callable {
    public final Context context;
    public final Reporter reporter;

    public UtdidCallable(Context context, Reporter reporter) {
        this.context = context;
        this.reporter = reporter;
    }

    @Override
    public final Object call() {
        try {
            return AppUtils.getOrCreateId(this.context);
        } catch (Throwable th) {
            ReportUtil.reportEvent(this.reporter, "third", "GetUtdidEx", th.getClass().getName());
            // Callers never see the exception, so they must treat an empty string as a failed
            // lookup.
            return "";
        }
    }
}
