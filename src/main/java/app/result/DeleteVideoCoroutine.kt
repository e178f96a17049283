/*
 * Deletes the result video's source, sends any exception to a crash report launched on GlobalScope
 * without waiting for it, then waits out the rest of holder.minDuration since startTime before
 * hiding loading and finishing the activity.
 */
package app.result

import android.os.SystemClock
import com.synonex.videoinspector.video.result.VideoResultActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.crash.CrashReportLauncher
import app.holder.ActivityHolderRef
import app.media.Logger

class DeleteVideoCoroutine(private val activity: VideoResultActivity, private val holder: ActivityHolderRef, private val startTime: Long) {

    suspend fun run(coroutineScope: CoroutineScope) {
        var deleteSuccess = false
        var errorMessage: Exception? = null
        try {
            // The !! needs makeFile set before run; a null throws NullPointerException, which the
            // catch records like any delete error.
            deleteSuccess = activity.makeFile!!.deleteSource(holder.owner as VideoResultActivity) as Boolean
            Logger.logInfo("VideoResultPage", "delete result:$deleteSuccess")
        } catch (e: Exception) {
            errorMessage = e
        }
        if (errorMessage != null) {
            val error = errorMessage
            val deleteErrorMessage = errorMessage.message ?: "delete video error"
            val mainDispatcher = Dispatchers.IO
            val coroutineDispatcher2 = GlobalScope
            coroutineDispatcher2.launch(ac.f_2.y(4, mainDispatcher), block = { CrashReportLauncher(deleteErrorMessage, error, null).launch() })
        }
        // Once minDuration has passed this is negative and delay returns at once, e.g. minDuration
        // 500 with 800 ms elapsed gives -300.
        val tasks = holder.minDuration - (SystemClock.uptimeMillis() - startTime)
        delay(tasks)
        activity.hideLoading()
        activity.finish()
    }
}
