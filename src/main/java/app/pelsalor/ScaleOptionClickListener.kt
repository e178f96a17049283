package app.pelsalor

import android.view.View
import android.widget.TextView
import app.util2.AppUtils
import com.synonex.videoinspector.pelsalor.FrameTweakPopupDialog
import com.synonex.videoinspector.quateto.tweak.PictureTweakPopupDialog

/**
 * Click on one of the three scale options of the frame tweak popup (0 fit, 1 fill, 2 by ratio):
 * stores the option's scale mode (111, 222, 333) on the popup (its endFrame field) and marks the clicked label as the
 * selected one, the two others as not selected.
 */
class ScaleOptionClickListener(
    private val index: Int,
    private val clicked: TextView,
    private val other: TextView,
    private val another: TextView,
    private val popup: FrameTweakPopupDialog
) : (View) -> Unit {

    override fun invoke(view: View) {
        val mode = when (index) {
            0 -> 111
            1 -> 222
            else -> 333
        }
        // A tap on the option already chosen changes nothing.
        if (popup.endFrame == mode) {
            return
        }
        AppUtils.v("FrameTweakPopup", "scale mode:$mode")
        popup.endFrame = mode
        val activity = popup.manageActivity
        PictureTweakPopupDialog.DEFAULT_CONFIG.setTextState(clicked, true, activity)
        PictureTweakPopupDialog.DEFAULT_CONFIG.setTextState(other, false, activity)
        PictureTweakPopupDialog.DEFAULT_CONFIG.setTextState(another, false, activity)
    }
}
