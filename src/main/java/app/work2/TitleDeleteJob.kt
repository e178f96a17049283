/*
 * Deletes the selected items for a title row. It registers a TitleDeleteObserver, publishes it
 * through the shared Ref, runs deleteItems and then pads the elapsed time.
 */
package app.work2

import android.os.SystemClock
import com.synonex.videoinspector.work.vh.MyWorkTitleViewHolder
import kotlin.jvm.internal.Ref
import app.work.WorkFileInfo
import kotlinx.coroutines.delay

class TitleDeleteJob(
    private val ref: Ref.ObjectRef<Any?>,
    private val holder: MyWorkTitleViewHolder,
    private val items: List<Any?>,
    private val startTime: Long
) {
    suspend fun run() {
        val observer=TitleDeleteObserver(holder)
        holder.activity.lifecycle.addObserver(observer)
        ref.element=observer
        @Suppress("UNCHECKED_CAST")
        MyWorkTitleViewHolder.Companion.deleteItems(holder, items as MutableList<WorkFileInfo>)
        // Example: 100 ms elapsed gives delay(300); past 400 ms the delay is non-positive and
        // returns at once.
        val elapsed=SystemClock.uptimeMillis()-startTime
        // keep the delete feedback visible for at least 400 ms
        delay(400-elapsed)
    }
}
