package settings

import androidx.lifecycle.DefaultLifecycleObserver
import app.workpanel.WorkPanelPopupDialog
import com.synonex.videoinspector.work.vh.MyWorkTitleViewHolder
import kotlin.jvm.internal.Ref

/**
 * Runs when a delete job of the works pages ends, however it ended (ActionTask types 9 and 10).
 * The consent observer the job registered is removed, in case the page was never paused by the
 * system's delete request, and the loading dialog is hidden. Kind 16: target is the
 * MyWorkTitleViewHolder of the "my works" page; any other kind (18): the WorkPanelPopupDialog of
 * the work detail page.
 */
class CompletionAction(
    private val kind: Int,
    private val target: Any,
    private val observerRef: Ref.ObjectRef<out DefaultLifecycleObserver>
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        val activity = when (kind) {
            16 -> (target as MyWorkTitleViewHolder).activity
            else -> (target as WorkPanelPopupDialog).activity
        }
        observerRef.element?.let { activity.lifecycle.removeObserver(it) }
        activity.hideLoading()
    }
}
