package app.quateto.pick

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.util2.AppUtils
import com.synonex.videoinspector.quateto.QuateToActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Actions of the pictures-to-GIF screen. Mode 1 is the action button: it makes the GIF from the
 * picked pictures and opens it in the artwork screen. Modes 3 and 4 are completion handlers of
 * the aspect-ratio and tweak jobs: whatever the outcome, the progress dialog is closed.
 */
class QuateToLambda(
    private val activity: QuateToActivity,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (mode) {
            1 -> onActionClick(arg as View)
            else -> {
                // Called with the job's failure (or null); the dialog goes either way.
                arg as Throwable?
                activity.hideLoading()
            }
        }
    }

    private fun onActionClick(view: View) {
        if (activity.pictures2.isEmpty()) {
            AppUtils.logInfo("PicPickCtrl", "no picture to make")
            return
        }
        AppUtils.logInfo("PicPickCtrl", "click make, pictures:" + activity.pictures2.size)
        // Failures go to the same handler as the screen's other jobs; the loading dialog the
        // encode shows is closed when the job ends.
        activity.lifecycleScope.launch(Dispatchers.Main + PicPickExceptionHandler(activity, 1)) {
            OpenArtworkCoroutine(activity, activity.pickController).run(this)
        }.invokeOnCompletion { activity.hideLoading() }
    }
}
