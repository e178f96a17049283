package app.feedback

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.media.Logger
import app.dialog.TextLoadingDialogConfigurer
import app.util2.AppUtils
import com.synonex.videoinspector.feedback.FeedbackActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedbackClickHandler(val activity: FeedbackActivity, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        // Kind 0 closes the page; any other kind starts log sharing.
        when (kind) {
            0 -> activity.finish()
            else -> {
                if (!activity.clickGuard.isDoubleClick()) {
                    Logger.logger
                    AppUtils.logInfo("FeedbackPage", "click share log")
                    val controller = activity.pickResultHandler
                    // Set before launching because collect returns at once while this is false.
                    controller.collecting = true
                    val host = controller.activity
                    val job = host.lifecycleScope.launch(Dispatchers.IO) {
                        ShareLogCollector.collect(controller)
                    }
                    // Runs on failure and cancellation; a packed log leaves it set for the share
                    // step, which the collection only posts to the main thread.
                    job.invokeOnCompletion { if (it != null) controller.collecting = false }
                    // Cancelling the loading dialog stops the running collection
                    host.showDialog(TextLoadingDialogConfigurer("正在整理日志…", true) {
                        controller.collecting = false
                        job.cancel()
                    })
                }
            }
        }
    }
}
