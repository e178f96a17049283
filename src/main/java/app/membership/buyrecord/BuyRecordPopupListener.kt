/*
 * Handles a click on the buy-record dialog by mode: mode 0 dismisses it as a cancel, mode 1
 * dismisses it as an outside tap, and any other mode calls onActionClicked. Mode 0 and the
 * other-mode branch first drop clicks that the activity's clickGuard flags as double; mode 1 does
 * not.
 */
package app.membership.buyrecord

import android.view.View

import app.util2.AppUtils

internal class BuyRecordPopupListener(private val dialog: BuyRecordDialog, private val mode: Int) : (View) -> Unit {

    fun onClick(view: View) {
        when (mode) {
            0 -> {
                if (dialog.activity.clickGuard.isDoubleClick()) return
                AppUtils.v("BuyRecordPopupDialog", "click cancel")
                dialog.dismiss()
            }
            1 -> {
                AppUtils.v("BuyRecordPopupDialog", "click outside to dismiss")
                dialog.dismiss()
            }
            else -> {
                if (dialog.activity.clickGuard.isDoubleClick()) return
                (dialog).onActionClicked()
            }
        }
    }

    override fun invoke(view: View) {
        onClick(view)
    }
}
