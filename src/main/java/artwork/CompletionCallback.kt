package artwork

import com.synonex.videoinspector.artwork.ellavan.OverallNoSamplePopupDialog
import com.synonex.videoinspector.base.BaseActivityKt
import kotlinx.coroutines.Job

/**
 * Completion handler of a launch (invokeOnCompletion), a merged lambda selected by kind.
 * Kind 8: the membership launch of the no-sample dialog has ended, so the delayed loading dialog
 * job is cancelled (if its 300 ms have not passed yet) and a loading dialog it showed is hidden.
 */
class CompletionCallback(
    val kind: Int,
    val dialog: OverallNoSamplePopupDialog,
    val job: Job,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            8 -> {
                job.cancel(null)
                (dialog.hostActivity as? BaseActivityKt)?.hideLoading()
            }
            else -> throw IllegalStateException("unknown kind $kind")
        }
    }
}
