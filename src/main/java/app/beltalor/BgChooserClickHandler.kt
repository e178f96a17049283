/*
 * Handles the background chooser dialog's taps, chosen by mode: 0 for a tap outside, 1 for cancel,
 * and any other value for pick. Every branch first asks the activity's click guard and does
 * nothing on a double click. Cancel dismisses at once, and pick goes through tryDismiss.
 */
package app.beltalor

import android.view.View
import app.util2.AppUtils

class BgChooserClickHandler(
    private val dialog: BackgroundChooseDialog,
    private val mode: Int
) : (View) -> Unit {

    fun onClick(view: View) {
        when (mode) {
            0 -> {
                if (!dialog.activity.clickGuard.isDoubleClick()) {
                    AppUtils.logInfo("BgChooser", "click outside to dismiss")
                    // When neither mode nor color has changed since the dialog opened, it closes
                    // at once. Otherwise the root view runs its hide animation with a
                    // BgDialogTask.
                    if (dialog.mode == dialog.initialMode && dialog.color == dialog.initialColor) {
                        dialog.dismiss()
                    } else {
                        dialog.binding.root.animateHide(BgDialogTask(dialog, 2))
                    }
                }
            }

            1 -> {
                if (!dialog.activity.clickGuard.isDoubleClick()) {
                    AppUtils.logInfo("BgChooser", "click cancel")
                    dialog.dismiss()
                }
            }

            else -> {
                if (!dialog.activity.clickGuard.isDoubleClick()) {
                    AppUtils.logInfo("BgChooser", "click pick:${dialog.color}")
                    BackgroundChooseDialog.tryDismiss(dialog)
                }
            }
        }
    }

    override fun invoke(view: View) {
        onClick(view)
    }

}
