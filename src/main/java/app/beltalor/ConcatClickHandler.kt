/*
 * Serves as a failure callback or as a click listener for the concat page, depending on mode.
 * Modes 0 and 2 only hide loading.
 */
package app.beltalor

import android.view.View
import com.synonex.videoinspector.concat.BeltaLorActivity
import app.util2.AppUtils

class ConcatClickHandler(
    private val activity: BeltaLorActivity,
    private val mode: Int,
) : (Any?) -> Unit {

    /**
     * Mode 1 opens the background chooser and any other mode finishes the activity. Both are
     * skipped on a double click.
     */
    fun onClick(view: View) {
        when (mode) {
            1 -> {
                if (!activity.clickGuard.isDoubleClick()) {
                    val dialog = BackgroundChooseDialog(activity)
                    dialog.show()
                }
            }

            else -> {
                if (!activity.clickGuard.isDoubleClick()) {
                    AppUtils.logInfo("BeltaLorPage", "click back")
                    activity.finish()
                }
            }
        }
    }

    override fun invoke(item: Any?) {
        when (mode) {
            // these modes are called with a failure instead of a view
            0, 2 -> {
                item as Throwable?
                activity.hideLoading()
            }

            else -> onClick(item as View)
        }
    }
}
