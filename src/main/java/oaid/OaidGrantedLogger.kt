/*
 * After OAID permission is granted, re-reads the OAID and, when it is non-blank, swaps the stored
 * identifier for the new one. It then launches a report recording the result.
 */
package oaid

import app.common.StringFormat
import app.crash.CrashReportLauncher
import app.home.ActiveReporter
import app.lambdas.AppScope
import app.lambdas.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import app.util2.AppUtils

suspend fun logOaidGranted() {
    val oaid = OaidHelper.initSdkDelayed()
    if (oaid != null && !oaid.isBlank()) {
        val old = OaidHelper.getOaid()
        ActiveReporter.swapIdt(old, oaid)
    } else {
        // still empty
        AppUtils.e("OaidHelper", "still blank")
    }
    // Carries the current stack trace into the report.
    val e = Exception()
    val message = StringFormat.concat("oaid perm granted:", oaid)
    CoroutineLauncher.start(AppScope.instance, StringFormat.withParallelism(4, Dispatchers.IO), CrashReportLauncher(message, e, null, null), 2)
}
