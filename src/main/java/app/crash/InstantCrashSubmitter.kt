package app.crash

import app.media.ActivityStack
import app.media.Logger
import app.util2.AppUtils
import kotlinx.coroutines.CoroutineScope
import java.io.File

class InstantCrashSubmitter(private val logPath: String) {

    suspend fun submit(coroutineScope: CoroutineScope) {
        val file = File(logPath)
        // Only ANR logs get this line; with no current activity it reads "ANR in null".
        if (file.name.endsWith(".anr.xcrash")) {
            val topActivity = ActivityStack.currentActivity
            xcrash.l_2.a(logPath, "java stacktrace", "ANR in ${topActivity?.let { it.localClassName }}")
        }

        xcrash.l_2.a(logPath, "flavor", "commMrktArmeabi_v7aWithad")
        // Entries whose reference has been cleared are dropped, e.g. A > C when B is gone.
        xcrash.l_2.a(
            logPath,
            "activity breadcrumbs",
            ActivityStack.activities.mapNotNull { it.get()?.localClassName }
                .joinToString(" > "))

        CrashLogUploader.submitCrashReport(coroutineScope.coroutineContext, file)
        Logger.flush()
        AppUtils.logInfo("CrashHelper", "instant submit succeed")
    }
}
