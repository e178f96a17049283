/*
 * Handles the two buttons of the colour pick dialog, chosen by kind. A kind of 0 cancels the pick
 * and closes the dialog; any other kind confirms the selected colour.
 */
package app.jallerio

import android.view.View
import app.media.Logger
import com.synonex.videoinspector.gifprogress.ColorPickPopupDialog
import com.synonex.videoinspector.gifprogress.ColorPickPopupDialog.Companion.confirm
import com.synonex.videoinspector.reart.BaseProducingActivity

class ColorPickClickListener(
    private val colorPickDialog: ColorPickPopupDialog,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val dialog = colorPickDialog
        when (kind) {
            0 -> {
                // Both branches ignore a click that the host activity's clickGuard reports as a
                // double click. requireActivity throws if the dialog is detached, and the host
                // must be a BaseProducingActivity.
                if (!(dialog.requireActivity() as BaseProducingActivity).clickGuard.isDoubleClick()) {
                    Logger.logDebug("ProgressColorPickPopup", "cancel pick")
                    // Uses dismissAllowingStateLoss, so closing still works after the activity
                    // state has been saved.
                    dialog.dismissAllowingStateLoss()
                }
            }
            else -> {
                if (!(dialog.requireActivity() as BaseProducingActivity).clickGuard.isDoubleClick()) {
                    val selectedColor = dialog.selectedColor
                    Logger.logDebug("ProgressColorPickPopup", "click pick:" + selectedColor)
                    dialog.confirm()
                }
            }
        }
    }
}
