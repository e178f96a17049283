/*
 * Runs as a suspend step: the 2500 ms delay can be cancelled with its coroutine before anything is
 * cleared.
 */
package app.jallerio

import app.util2.AppUtils
import app.util2.ObjectUtil
import com.synonex.videoinspector.gifprogress.ThumbAdapter
import kotlinx.coroutines.delay

/**
 * After a delay, drops the bitmaps of every thumb except the selected preview.
 */
internal class ThumbCleanupTask(
    private val adapter: ThumbAdapter,
) {

    suspend fun run() {
        delay(2500L)
        adapter.listener = null
        val logger = app.media.Logger.logger
        AppUtils.logInfo("GifProgressPage", "clean thumb bitmap")

        var cleaned = 0
        val items = adapter.items as List<ThumbInfo>
        for (item in items) {
            // Items referenced by the progress controller keep both bitmaps; each other item loses
            // both and adds one to the logged count.
            if (!ObjectUtil.isReferenced(item, adapter.activity.progressController)) {
                item.thumbBitmap = null
                item.previewBitmap = null
                cleaned++
            }
        }

        val logMsg = "clean count:"
        androidx.media3.common.util.c_2.C(logMsg, cleaned, "GifProgressPage")
    }
}
