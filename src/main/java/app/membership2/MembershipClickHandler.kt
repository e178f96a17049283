/*
 * Handles clicks on the membership page, and which constructor built it picks the behaviour. The
 * (activity, state) order sets mode 0, which clears the pending editor and opens the login dialog.
 * The (state, activity) order sets mode 1, which asks to confirm sign-out. Both paths ignore
 * clicks that the activity's click guard reports as double clicks.
 */
package app.membership2

import android.view.View
import app.dialog.TwoButtonDialogConfigurer
import app.gif2.ActionTask
import app.media.Logger
import com.synonex.videoinspector.membership.open.MembershipActivity
import membership.MembershipPresenter

class MembershipClickHandler : (View) -> Unit {

    private val state: MembershipPresenter
    private val activity: MembershipActivity
    private val mode: Int

    constructor(activity: MembershipActivity, state: MembershipPresenter) {
        this.mode = 0
        this.activity = activity
        this.state = state
    }

    constructor(state: MembershipPresenter, activity: MembershipActivity) {
        this.mode = 1
        this.activity = activity
        this.state = state
    }

    override fun invoke(v: View) {
        when (mode) {
            0 -> {
                if (activity.clickGuard.isDoubleClick()) {
                    return
                }
                state.pendingEditor = null
                state.showLoginDialog(activity)
            }

            else -> {
                val prefs: MembershipPresenter = this@MembershipClickHandler.state

                if (activity.clickGuard.isDoubleClick()) {
                    return
                }
                Logger.v("MembershipPage", "click signout")
                // The first button label runs ActionTask with code 5 on the presenter and
                // activity, and the last label only cancels.
                activity.showDialog(
                    TwoButtonDialogConfigurer(
                        "温馨提示", "确认要退出登录吗？",
                        "退出", 0, "取消",
                        ActionTask(5, prefs, activity)
                    )
                )
            }
        }
    }
}
