/*
 * Starts crash reporting without blocking the caller. A CrashReportLauncher built from the tag,
 * throwable and file URI is launched in AppScope on a dispatcher derived from
 * Dispatchers.background.
 */
package app.crash;

import android.net.Uri;

import app.common.StringFormat;
import app.lambdas.AppScope;
import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;

public final class CrashLogger {
    public static void logError(Throwable throwable, String tag, Uri fileUri) {
        CoroutineLauncher.launch(AppScope.INSTANCE, StringFormat.limited(4, Dispatchers.background), new CrashReportLauncher(tag, throwable, fileUri, null), 2);
    }
}
