package app.pelsalor

import android.view.View
import app.util2.AppUtils
import com.synonex.videoinspector.pelsalor.GifPelsaLorActivity

/**
 * Handler for [GifPelsaLorActivity].
 * - kind=0: back click, finishes the activity unless clicks are blocked
 * - any other kind: load failure, hides the loading dialog
 */
class GifPelsaLorHandler(private val activity: GifPelsaLorActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // For kind 0 the argument must be a View, or this cast throws.
                val v = p1 as View
                // While the loader is blocked, the back click does nothing.
                if (!activity.clickGuard.isDoubleClick()) {
                    AppUtils.logInfo("GifFrmMgrPage", "click back")
                    activity.finish()
                }
            }
            else -> {
                // For any other kind the argument must be a Throwable, or this throws before the
                // dialog is hidden.
                val e = p1 as Throwable
                activity.hideLoading()
            }
        }
    }
}
