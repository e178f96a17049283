/*
 * Clears the production cache folder and then deletes the work through ArtworkState.makeFile. Each
 * step has its own try block, so an exception while cleaning still lets the delete run. A delete
 * exception is reported by a CrashReportLauncher started in GlobalScope, so the report is not
 * bound to the caller's coroutine, and the final log line follows both blocks.
 */
package app.unveil

import app.common.StringFormat
import app.media.Logger
import app.util2.ObjectUtil
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.artwork.ArtworkState
import app.crash.CrashReportLauncher
import app.media.Closeables

/**
 * 删除作品的任务
 */
class DeleteProductTask(private val activity: ProductUnveilActivity) {

    suspend fun run() {
        try {
            //删除视频制作时产生的缓存文件
            Closeables.deleteContents(ArtworkState.cacheFolder)
            ObjectUtil.getPasteValue()
        } catch (e: Exception) {
            Logger.logError("ProductUnveilPage", "clean files error", e)
        }
        try {
            //删除作品
            val deleteResult = ArtworkState.makeFile.deleteSource(activity)
            val message = "delete result:$deleteResult"
            Logger.logInfo("ProductUnveilPage", message)
        } catch (e: Exception) {
            // Falls back to a fixed text when the exception has no message.
            val errorMessage = e.message ?: "delete product error"
            GlobalScope.launch(StringFormat.dispatcherContext(4, Dispatchers.IO)) {
                CrashReportLauncher(errorMessage, e, null).launch()
            }
        }
        Logger.logInfo("ProductUnveilPage", "clean&delete done")

    }
}
