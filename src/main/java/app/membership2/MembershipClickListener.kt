/*
 * Acts as a click handler whose action on MembershipActivity is chosen by clickAction. A value of
 * 0 opens the login dialog unless clickGuard reports a double click, 1 finishes the page, and any
 * other value shows BuyRecordDialog.
 */
package app.membership2

import android.view.View
import app.media.Logger
import app.membership.buyrecord.BuyRecordDialog
import com.synonex.videoinspector.membership.open.MembershipActivity

class MembershipClickListener(
    private val activity: MembershipActivity,
    val clickAction: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        // apply makes finish, presenter and clickGuard resolve against the activity.
        activity.apply {
            when(clickAction) {
                0 -> {
                    if(!clickGuard.isDoubleClick()) {
                        presenter.showLoginDialog(this)
                    }
                }
                1 -> {
                    Logger.logInfo("MembershipPage", "click back to close")
                    finish()
                }
                else -> {
                    Logger.logInfo("MembershipPage", "click to record")
                    BuyRecordDialog(this).show()
                }
            }
        }
    }
}
