package app.aspect2

import app.dialog.LoadingDialogConfigurer
import app.util2.AppUtils
import com.synonex.videoinspector.quateto.QuateToActivity
import com.synonex.videoinspector.quateto.attr.aspectratio.AspectRatioAdapter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies the chosen aspect ratio on the photos-to-GIF page: ApplyAspectRatioJob re-renders the
 * pictures off the main thread (reporting to [progressDialog]), then the chosen entry becomes the
 * only selected row of [adapter]. The caller launches it on the main dispatcher and closes the
 * dialog when the job completes. [continuation] is unused; it mirrors the other coroutine
 * blocks' constructors, whose callers pass null.
 */
class ApplyAspectRatioTask(
    private val activity: QuateToActivity,
    private val adapter: AspectRatioAdapter,
    private val aspect: AspectRatio,
    private val progressDialog: LoadingDialogConfigurer,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(
            Dispatchers.Default,
            ApplyAspectRatioJob(activity, progressDialog, aspect, null) as suspend CoroutineScope.() -> Unit
        )

        // The old selection is cleared before the new one is set, as on the concat page.
        val items = adapter.items
        var selectedIndex = -1
        for ((index, item) in items.withIndex()) {
            if ((item as AspectRatio).selected) {
                selectedIndex = index
                break
            }
        }
        if (selectedIndex >= 0) {
            (items[selectedIndex] as AspectRatio).selected = false
            adapter.notifyItemChanged(selectedIndex)
        }
        val newIndex = items.indexOf(aspect)
        // A ratio that is not in the list stays unselected, and no row is notified.
        if (newIndex >= 0) {
            aspect.selected = true
            adapter.notifyItemChanged(newIndex)
        }
        AppUtils.logInfo("AspectRatioAdapter", "aspect applied:$aspect")
    }
}
