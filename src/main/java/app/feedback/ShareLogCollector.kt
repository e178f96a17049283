/*
 * Packs recent logs for sharing and, when that does not succeed, posts failure handling to the
 * main thread. Logs are flushed first, then the collecting flag is read at two points, so a
 * collection cancelled from the loading dialog ends quietly; a successful pack returns early and
 * leaves the next step to CompressFinishedContinuation.
 */
package app.feedback

import androidx.lifecycle.lifecycleScope
import app.media.Logger
import app.log3.LogManager
import app.logging.LogWriter
import app.account.AccountManager
import app.util2.AppUtils
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

object ShareLogCollector {
    suspend fun collect(controller: ShareLogState) {
        Logger.logger
        AppUtils.logInfo("ShareLogCtrl", "start collect log")
        LogWriter.flush()
        if (!controller.collecting) {
            return
        }

        try {
            val now = System.currentTimeMillis()
            val twoDaysAgo = now - TimeUnit.DAYS.toMillis(2)
            val twentyMinutesAgo = now - TimeUnit.MINUTES.toMillis(20)
            val userId = AccountManager.currentUserId().toString()
            // The pack covers the last two days up to now, and the packed file goes to
            // CompressFinishedContinuation.
            val packed = LogManager.packLogs(
                twoDaysAgo, now, 2, twentyMinutesAgo, true, userId, (CompressFinishedContinuation(controller, null) as suspend (java.io.File) -> Unit))
            if (packed) return
        } catch (ignore: CancellationException) {
            return
        } catch (e: Exception) {
            Logger.logErrorArgs("ShareLogCtrl", "collect error", e)
        }

        // Reached when packing returned false or threw, and skipped once collecting has been
        // cleared.
        if (controller.collecting) {
            val scope = controller.activity.lifecycleScope
            scope.launch(Dispatchers.Main, block = (LogCleanFailureContinuation(controller, null) as suspend CoroutineScope.() -> Unit))
        }
    }
}
