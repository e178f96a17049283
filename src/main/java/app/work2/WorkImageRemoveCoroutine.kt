/*
 * Waits delayMs, then removes the item at position from the holder's adapter list and notifies the
 * adapter. Any exception is logged and reported.
 */
package app.work2

import app.crash.CrashReportLauncher
import app.media.Logger
import com.synonex.videoinspector.work.vh.FloorWorkImageViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WorkImageRemoveCoroutine(private val position: Int, private val delayMs: Long, private val holder: FloorWorkImageViewHolder) {
    suspend fun removeItem() {
        delay(delayMs)
        try {
            (holder.adapter.items as MutableList).removeAt(position)
            // Runs only if the removal succeeded, so the adapter is never told about a removal
            // that did not happen.
            holder.adapter.notifyItemRemoved(position)
        } catch (e: Exception) {
            Logger.logErrorArgs("WorkImageViewHolder", "on back remove error", e)
            val message = "on back remove error:${e.message}"
            // Report the failure in the background
            GlobalScope.launch(Dispatchers.IO.limitedParallelism(4)) {
                CrashReportLauncher(message, e, null).launch()
            }
        }
    }
}
