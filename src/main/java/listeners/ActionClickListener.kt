package listeners

import android.view.View
import app.account.AccountManager
import app.media.Logger
import app.membership2.MembershipPagePresenter
import com.synonex.videoinspector.membership.open.MembershipActivity

/**
 * Click listener shared by several buttons; [kind] selects the action and how [target] and
 * [payload] are read. Kind 3 is the pay button of the membership page (target the
 * MembershipActivity, payload its MembershipPagePresenter): a signed-out user is asked to sign in
 * first, otherwise the selected plan is paid through the presenter's pay way.
 */
class ActionClickListener(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            3 -> {
                val activity = target as MembershipActivity
                val presenter = payload as MembershipPagePresenter
                if (activity.clickGuard.isDoubleClick()) {
                    return
                }
                val loginInfo = AccountManager.getLoginInfo()
                if (loginInfo == null) {
                    // Paying needs the uid, so the login dialog comes first.
                    activity.presenter.showLoginDialog(activity)
                    return
                }
                val item = presenter.currentOrder
                if (item == null) {
                    // The plans have not arrived yet, so there is nothing to pay for.
                    Logger.logInfo("MembershipPage", "pay clicked without a plan")
                    activity.showToast("请先选择会员套餐")
                    return
                }
                MembershipPagePresenter.pay(presenter, item, loginInfo)
            }
        }
    }
}
