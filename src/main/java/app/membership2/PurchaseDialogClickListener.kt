/*
 * Click handler for the purchase success popup, where mode selects the action: 0 finishes the host
 * activity, 1 opens the buy record dialog, and any other value dismisses the popup.
 */
package app.membership2

import android.view.View
import app.membership.buyrecord.BuyRecordDialog
import app.media.Logger
import com.synonex.videoinspector.membership.open.PurchaseSuccessPopupDialog

class PurchaseDialogClickListener(
    private val dialog:PurchaseSuccessPopupDialog,
    private val mode: Int
): 
    (View) -> Unit {
    override fun invoke(it: View) {
        when(mode){
            0 -> {//返回
                // Both activity-level actions are skipped whenever clickGuard.isDoubleClick()
                // returns true, so repeated taps do not act twice.
                if (!dialog.activity.clickGuard.isDoubleClick()) {
                    Logger.logInfo(
                        "PurchaseSuccessPopupDialog",
                        "click to back to gif producing"
                    )
                    dialog.activity.finish()
                }
            }
            1 -> {//购买记录
                if (!dialog.activity.clickGuard.isDoubleClick()) {
                    Logger.logInfo(
                        "PurchaseSuccessPopupDialog",
                        "click to check buy record"
                    )
                    BuyRecordDialog(dialog.activity).show()
                }
            }
            else -> {
                Logger.logInfo(
                    "PurchaseSuccessPopupDialog",
                    "click to dismiss"
                )
                // Dismissing has no click guard, and dismissAllowingStateLoss lets it run even
                // after the host has saved its state.
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
