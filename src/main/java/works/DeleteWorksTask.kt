package works

import android.os.SystemClock
import app.util2.AppUtils
import app.work.WorkFileInfo
import com.synonex.videoinspector.work.vh.DeleteConsentObserver
import com.synonex.videoinspector.work.vh.MyWorkTitleViewHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * Deletes the works picked on the "my works" page (ActionTask type 9). The consent observer is
 * registered before deleting, because on Android R and later the system asks the user first and
 * pauses the page; observerRef hands the observer back so the completion can remove it when no
 * pause came. The loading dialog stays up at least 400 ms from startTime.
 */
class DeleteWorksTask(
    private val observerRef: Ref.ObjectRef<DeleteConsentObserver>,
    private val holder: MyWorkTitleViewHolder,
    private val files: List<*>,
    private val startTime: Long
) {
    suspend fun run() {
        AppUtils.logInfo("WorkContentListAdapter", "deleting ${files.size} works")
        val observer = DeleteConsentObserver(holder)
        holder.activity.lifecycle.addObserver(observer)
        observerRef.element = observer
        // deleteItems also takes the removed items out of this list, the selection itself.
        @Suppress("UNCHECKED_CAST")
        MyWorkTitleViewHolder.deleteItems(holder, files as MutableList<WorkFileInfo>)
        // Waits out whatever is left of 400 ms since startTime; past it delay returns at once.
        delay(400 - (SystemClock.uptimeMillis() - startTime))
    }
}
