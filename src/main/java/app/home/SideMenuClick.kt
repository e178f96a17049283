/*
 * Handles side-menu clicks by the action code fixed at construction. Codes 0 and 1 both call
 * showLoginIfNeeded, 2 asks for logout confirmation in a two-button dialog, 3 opens
 * LogoffActivity, and any other value opens MembershipActivity. Every case except 0 and 1 first
 * drops double clicks through the activity's click guard.
 */
package app.home

import android.content.Intent
import android.view.View
import app.media.Logger
import com.synonex.videoinspector.activity.MainActivity
import com.synonex.videoinspector.home.logoff.LogoffActivity
import com.synonex.videoinspector.membership.open.MembershipActivity
import kotlin.jvm.internal.Lambda
import app.dialog.TwoButtonDialogConfigurer
import app.util2.ObjectUtil
import app.gif2.ActionTask

class SideMenuClick(
    val activity: MainActivity,
    val controller: MembershipController,
    val action: Int
) : Lambda<Unit>(1), Function1<View, Unit> {

    /**
     * Sets the same fields, with the controller and activity arguments swapped in order.
     */
    constructor(controller: MembershipController, activity: MainActivity, action: Int) : this(activity, controller, action)

    override fun invoke(view: View) {
        when (action) {
            0 -> {
                MembershipController.showLoginIfNeeded(activity, controller)
            }
            1 -> {
                MembershipController.showLoginIfNeeded(activity, controller)
            }
            2 -> {
                if (activity.clickGuard.isDoubleClick()) {
                    return
                }
                val dialog = TwoButtonDialogConfigurer(
                    "温馨提示",
                    "确认要退出登录吗？",
                    "退出",
                    0,
                    "取消",
                    object : ObjectUtil() {
                        override fun onConfirm() {
                            // Logout runs on confirm; the dialog dismisses itself.
                            ActionTask(1, controller, activity).run()
                        }
                    }
                )
                activity.showDialog(dialog)
            }
            3 -> {
                if (activity.clickGuard.isDoubleClick()) {
                    return
                }
                // The intent's context is the controller's activity, while the start call goes
                // through the click handler's activity.
                val intent = Intent(controller.activity, LogoffActivity::class.java)
                activity.startActivity(intent)
            }
            else -> {
                // Any code outside 0 to 3, such as 4 or -1, lands here.
                if (activity.clickGuard.isDoubleClick()) {
                    return
                }
                Logger.logInfo("MembershipCtrl", "goto membership")
                val intent = Intent(controller.activity, MembershipActivity::class.java)
                // This is the only branch that attaches an extra to its intent.
                intent.putExtra("from_func", "HomeSideMenu")
                activity.startActivity(intent)
            }
        }
    }
}
