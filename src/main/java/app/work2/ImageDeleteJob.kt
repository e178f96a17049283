/*
 * Deletes the file behind one adapter row, then removes that row. It registers a
 * FloorDeleteObserver, deletes the uri on the IO dispatcher and waits out a minimum time counted
 * from startTime. The row is removed only when the delete reports success.
 */
package app.work2

import android.os.SystemClock
import app.media.FileUtil
import app.media.logInfo
import app.work.WorkFileInfo
import com.synonex.videoinspector.work.vh.FloorWorkImageViewHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ImageDeleteJob(
    private val holder: FloorWorkImageViewHolder,
    private val position: Int,
    private val observerRef: Ref.ObjectRef<Any?>,
    private val startTime: Long
) {
    suspend fun run() {
        val item=holder.adapter.items[this@ImageDeleteJob.position] as WorkFileInfo
        logInfo("WorkImageViewHolder", "deleting $item")
        val observer=FloorDeleteObserver(holder)
        holder.activity.lifecycle.addObserver(observer)
        // Stored in the shared Ref so any code holding the same Ref can reach this observer.
        observerRef.element=observer
        val deleted=withContext(Dispatchers.IO) { FileUtil.deleteUriWithPrompt(holder.activity, item.uri) }
        // Example: a startTime 50 ms ago gives delay(150), while 300 ms ago gives delay(-100),
        // which returns at once.
        val elapsed=SystemClock.uptimeMillis()-startTime
        // keep the delete feedback visible for at least 200 ms
        delay(200-elapsed)
        if (deleted) {
            (holder.adapter.items as MutableList).removeAt(this@ImageDeleteJob.position)
            // The list entry is removed before notifyItemRemoved, so the adapter already sees the
            // shorter list when it is notified.
            holder.adapter.notifyItemRemoved(this@ImageDeleteJob.position)
        }
    }
}
