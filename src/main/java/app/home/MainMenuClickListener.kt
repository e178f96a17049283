/*
 * Handles clicks on the home menu entries, choosing the behaviour by the action number fixed at
 * construction. Action 0 opens the side menu drawer, refreshes the membership view and hands a
 * DispatchRunnable to d_2.x. Actions 1 and 2 start the feedback and about pages. Any other value
 * shows a two-button dialog about clearing the data cache, and that dialog carries ActionTask 3
 * with cacheCtrl and the activity.
 */
package app.home

import android.content.Intent
import android.view.View
import app.dialog.TwoButtonDialogConfigurer
import app.gif2.ActionTask
import app.util2.AppUtils
import com.synonex.videoinspector.aboutus.AboutusActivity
import com.synonex.videoinspector.activity.MainActivity
import com.synonex.videoinspector.feedback.FeedbackActivity
import app.home.HomeTextHelper

class MainMenuClickListener(
    private val activity: MainActivity,
    private val cacheCtrl: HomeTextHelper,
    private val action: Int
): (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> {
                // The second argument, true, makes DrawerLayout animate the side menu as it opens.
                activity.mainBinding.mainDrawerLayout.openDrawer(
                    activity.sideMenuBinding.layoutSideMenu,
                    true
                );
                val ctrl = activity.membershipController;
                AppUtils.logInfo("MembershipCtrl", "init before enter");
                // refreshMembershipView is given the controller's own activity, not this listener's activity.
                ctrl.refreshMembershipView(
                    ctrl.activity
                );
                // Each time the menu opens, DispatchRunnable 0 (the cache size sum) is handed over with the activity and
                // cacheCtrl.
                com.bumptech.glide.d_2.x(
                    DispatchRunnable(
                        0,
                        activity,
                        cacheCtrl
                    )
                );
            }

            // The Intent takes cacheCtrl.activity as its context, but the start goes through this
            // listener's activity.
            1 -> activity.startActivity(
                Intent(
                    cacheCtrl.activity,
                    FeedbackActivity::class.java
                )
            )

            2 -> activity.startActivity(
                Intent(
                    cacheCtrl.activity,
                    AboutusActivity::class.java
                )
            )

            else -> {
                // Only the cache clearing branch checks the click guard, so actions 0 to 2 run on
                // every click, repeated ones included.
                if (activity.clickGuard.isDoubleClick()) {
                    return
                }
                // Nothing is cleared in this listener: clearing depends on the ActionTask 3 that
                // is passed into the dialog configuration.
                activity.showDialog(
                    TwoButtonDialogConfigurer(
                        "清空缓存",
                        "是否确定清空数据缓存（仅清理过期的制作缓存，不会影响应用的正常运行）",
                        "确定",
                        0,
                        "取消",
                        ActionTask(
                            3,
                            cacheCtrl,
                            activity
                        )
                    )
                )
            }
        }
    }
}
