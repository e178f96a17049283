/*
 * Deletes the GIF's source for the result page and reports any exception through a crash report.
 * It then hides the loading dialog and finishes the page, whether or not the delete succeeded.
 */
package app.gif2

import android.os.SystemClock
import com.synonex.videoinspector.gif.GifResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.crash.CrashReportLauncher
import state.ActivityHolderRef
import app.util2.AppUtils

internal class DeleteGifCoroutine(
    private val activity: GifResultActivity,
    private val holder: ActivityHolderRef,
    private val startTime: Long
) {
    suspend fun run() {
        try {
            // If makeFile is null, !! throws NullPointerException, which the catch below handles
            // like any other failure.
            val success = activity.makeFile!!.deleteSource(holder.host as GifResultActivity)
            AppUtils.logInfo("GifResultPage", "delete result:$success")
        } catch (ex: Exception) {
            val message = ex.message ?: "delete gif error"
            // The report is launched in GlobalScope rather than the activity's scope, so finish()
            // below does not cancel it.
            GlobalScope.launch(ac.f_2.y(4, Dispatchers.IO)) {
                CrashReportLauncher(message, ex, null).launch()
            }
        }
        // 等到最短展示时长后再关闭页面
        com.bumptech.glide.d_2.t(holder.minShowMillis - (SystemClock.uptimeMillis() - startTime))
        activity.hideLoading()
        activity.finish()
    }
}
