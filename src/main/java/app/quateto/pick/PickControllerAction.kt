package app.quateto.pick

import android.view.View
import app.util2.AppUtils
import com.synonex.videoinspector.quateto.QuateToActivity

/**
 * Click handler of the pictures screen's pick controller. The tree builds it with kind 1 only:
 * the empty pick view shown once the last picture is deleted, whose click opens the picker again
 * with the insert position at 0 (the list is empty).
 */
class PickControllerAction(
    private val activity: QuateToActivity,
    private val controller: FrameInserter,
    private val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        // A quick second tap would open the picker twice.
        if (activity.clickGuard.isDoubleClick()) return
        AppUtils.logInfo("PicPickCtrl", "click empty view")
        controller.insertAt(0)
    }
}
