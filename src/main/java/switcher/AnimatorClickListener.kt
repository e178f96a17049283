package switcher

import android.view.View
import android.widget.ViewAnimator
import app.media.Logger
import app.membership2.MembershipPagePresenter
import com.synonex.videoinspector.membership.open.MembershipActivity

/**
 * Click handlers that flip a view animator. Kind 12 is the pay-way toggle of the membership page:
 * it shows the other pay way's label and switches the presenter between Alipay (111) and WeChat
 * (222), the two ways pay() knows.
 */
class AnimatorClickListener(
    private val kind: Int,
    private val animator: ViewAnimator,
    private val host: MembershipActivity,
    private val controller: MembershipPagePresenter
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            12 -> {
                animator.showNext()
                controller.payWay = if (controller.payWay == 222) 111 else 222
                Logger.logInfo("MembershipPage", "pay way:${controller.payWay}")
            }
            else -> throw IllegalStateException("unknown kind $kind")
        }
    }
}
