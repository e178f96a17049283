/*
 * Opens the GIF detail page for a tapped work image. It first resolves a temp file for the item on
 * the IO dispatcher and shows an error toast if none comes back. Otherwise the detail page is
 * launched for a result, which WorkImageResultCallback handles with the same holder and position.
 */
package app.work2

import android.os.SystemClock
import app.util2.AppUtils
import com.synonex.videoinspector.R
import com.synonex.videoinspector.work.vh.FloorWorkImageViewHolder
import com.synonex.videoinspector.work.vh.`FloorWorkImageViewHolder$clickToGifDetail$2$1`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class WorkImageClickCoroutine(private val position: Int, private val startTime: Long, private val holder: FloorWorkImageViewHolder) {
    suspend fun clickItem() {
        // The position must still be a valid index into the adapter's items, or this throws.
        val item = holder.adapter.items[position]
        AppUtils.logInfo("WorkImageViewHolder", "click $item")
        @Suppress("UNCHECKED_CAST")
        val file = withContext(Dispatchers.IO, FloorWorkTempFileJob(item, holder, null) as suspend CoroutineScope.() -> File?)
        if (file == null) {
            holder.activity.showToast(R.string.gif_temp_file_error)
            return
        }
        // Let at least 200 ms pass since the click before opening the detail page
        val duration = 200 - (SystemClock.uptimeMillis() - startTime)
        // Example: if the file is ready 50 ms after the click, this waits 150 ms; after 250 ms the
        // value is -50, and delay returns at once.
        delay(duration)
        AppUtils.launchActivityForResult(holder.activity, `FloorWorkImageViewHolder$clickToGifDetail$2$1`(item, file), null, WorkImageResultCallback(holder, position))
    }
}
