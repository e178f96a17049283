/*
 * Kind-dispatched callback for the detail screen. Kind 0 hides the loading view, kind 1 treats
 * data as a View and opens the work panel popup, and any other kind finishes the activity.
 */
package app.work

import android.view.View
import app.media.Logger
import app.workpanel.WorkPanelPopupDialog
import com.synonex.videoinspector.work.WorkDetailActivity

class WorkDetailClickHandler(private val activity: WorkDetailActivity, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> activity.hideLoading()

            1 -> onClick(data as View?)

            else -> {
                Logger.v("WorkDetailPage", "click to finish")
                activity.finish()
            }
        }
    }

    fun onClick(view: View?) {
        // Taps that the click guard reports as double clicks are dropped, so a second popup is not
        // opened.
        if (activity.clickGuard.isDoubleClick()) return

        val info = "click to show popup"
        Logger.v("WorkDetailPage", info)
        WorkPanelPopupDialog(activity).show()
    }
}
