package app.work2

import com.synonex.videoinspector.work.vh.MyWorkTitleViewHolder
import kotlinx.coroutines.delay

class TitleHolderDelayJob(
    private val delayMs: Long,
    private val holder: MyWorkTitleViewHolder
) {
    suspend fun run() {
        // delay is cancellable, so cancelling during the wait skips entering edit mode.
        delay(delayMs)
        holder.activity.enterEditMode()
    }
}
