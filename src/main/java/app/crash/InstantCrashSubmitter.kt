/*
 * Appends extra sections to the xcrash log at logPath and submits it at once, then flushes Logger.
 * ANR logs first get the top activity in their java stacktrace section; every log then gets flavor
 * and activity breadcrumb sections before submitCrashReport.
 */
package app.crash

import android.app.Activity
import app.media.ActivityRef
import app.media.ActivityStack
import app.media.Logger
import app.util2.AppUtils
import kotlinx.coroutines.CoroutineScope
import java.io.File

class InstantCrashSubmitter(private val logPath: String) {

    suspend fun submit(coroutineScope: CoroutineScope) {
        val file = File(logPath)
        if (file.name.endsWith(".anr.xcrash")) {
            val topActivity = ActivityStack.currentActivity
            // With no current activity the text reads "ANR in null".
            xcrash.TombstoneManager.appendSection(logPath, "java stacktrace", "ANR in ${topActivity?.let { it.localClassName }}")
        }

        xcrash.TombstoneManager.appendSection(logPath, "flavor", "commMrktArmeabi_v7aWithad")
        xcrash.TombstoneManager.appendSection(
            logPath,
            "activity breadcrumbs",
            ActivityStack.activities.mapNotNull { ((it as ActivityRef).get() as Activity?)?.localClassName }
                .joinToString(" > "))

        CrashLogUploader.submitCrashReport(coroutineScope.coroutineContext, file)
        Logger.flush()
        AppUtils.logInfo("CrashHelper", "instant submit succeed")
    }
}
