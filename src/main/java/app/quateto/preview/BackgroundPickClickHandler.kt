/*
 * Handles the background colour picker popup's two buttons, chosen by mode. Mode 0 dismisses the
 * dialog and allows state loss. Any other value confirms the selected colour through
 * BackgroundPickPopupDialog.confirmColor. Both paths first ignore clicks that the host activity's
 * click guard reports as double clicks.
 */
package app.quateto.preview

import android.view.View
import app.media.Logger
import com.synonex.videoinspector.quateto.attr.background.BackgroundPickPopupDialog

class BackgroundPickClickHandler(private val dialog: BackgroundPickPopupDialog, private val mode: Int)
    : (View) -> Unit {

    override fun invoke(v: View) {
        when(mode){
            0 -> {
                if (dialog.activity.clickGuard.isDoubleClick()) {
                    return
                }

                Logger.v("BackgroundPickPopup", "cancel pick")
                dialog.dismissAllowingStateLoss()
            }

            else -> {
                if (dialog.activity.clickGuard.isDoubleClick()) {
                    return
                }
                Logger.v("BackgroundPickPopup", "click pick:${dialog.selectedColor} vs ${dialog.activity.foregroundColor}")
                BackgroundPickPopupDialog.confirmColor(dialog)
            }
        }
    }
}
