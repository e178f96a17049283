/*
 * Deletes the artwork source file, reports any failure without blocking, then closes the activity
 * after the same minimum loading time. The activity finishes whether or not the delete worked.
 */
package app.unveil

import android.os.SystemClock
import app.artwork.ArtworkState
import app.crash.CrashReportLauncher
import app.lambdas.AppScope
import app.media.Logger
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DeleteProductFileAction(
    private val startTime: Long,
    private val activity: ProductUnveilActivity
) {

    suspend operator fun invoke() {
        try {
            val ret = ArtworkState.makeFile.deleteSource(activity)
            Logger.info("ProductUnveilPage") { "delete result:$ret" }
        } catch (ex: Exception) {
            val curMsg = ex.message ?: "delete product error"
            // The report is launched in GlobalScope, so it is not cancelled with this coroutine or
            // the finishing activity.
            GlobalScope.launch(AppScope.contextOf(4, Dispatchers.IO)) {
                CrashReportLauncher(curMsg, ex, null).launch()
            }
        }
        delay(400 - (SystemClock.uptimeMillis() - startTime))
        activity.hideLoading()
        activity.finish()
    }
}
