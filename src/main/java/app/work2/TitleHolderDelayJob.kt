package app.work2

import com.synonex.videoinspector.work.vh.MyWorkTitleViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TitleHolderDelayJob(
    private val delayMs: Long,
    private val holder: MyWorkTitleViewHolder
) : suspend (CoroutineScope) -> Unit {
    suspend fun run() {
        // delay is cancellable, so cancelling during the wait skips hiding the loading dialog.
        delay(delayMs)
        holder.activity.hideLoading()
    }

    /** DeleteConsentObserver launches this object itself as the coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) = run()
}
