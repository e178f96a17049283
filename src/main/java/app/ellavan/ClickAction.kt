/*
 * Click listener for the making page whose action code picks the behaviour, and every branch drops
 * a click that clickGuard reports as a double click. Code 0 opens a loop chooser seeded with
 * loopCount, code 1 submits with false, code 2 starts the single-purchase flow, code 3 opens
 * MembershipActivity, and any other code submits with true.
 */
package app.ellavan

import android.content.Intent
import android.view.View
import app.account.AccountManager
import app.config.ExecutorConfig
import app.intent.ClickHandlerLambda
import app.membership.MemberLoginDialog
import app.media.Logger
import app.prefs.AppSettings
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity
import com.synonex.videoinspector.membership.open.MembershipActivity
import app.ellavan.OverallMakeController

class ClickAction(
    private val activity: ArtworkPostDevActivity,
    private val page: OverallMakeController,
    private val action: Int
) : (View) -> Unit {
    override fun invoke(param: View) {
        when (action) {
            0 -> {
                if (!activity.clickGuard.isDoubleClick()) {
                    val dialog = LoopChooserDialog(page.activity, page.loopCount, ClickHandlerLambda(7, page))
                    dialog.show()
                }
            }

            1 -> {
                if (!activity.clickGuard.isDoubleClick()) {
                    page.submit(activity, false)
                }
            }

            2 -> {
                if (!activity.clickGuard.isDoubleClick()) {
                    Logger.logInfo("EllaVanPage", "click single purchase")
                    val user = AccountManager.currentUser()
                    // Only a logged-out user without the once_skip_login_on_single_purchase flag
                    // sees the login dialog; anyone else goes straight to openMembership below.
                    if (user == null) {
                        val store = AppSettings.prefs
                        val skip = ExecutorConfig.instance().getBoolean("once_skip_login_on_single_purchase")
                        if (!skip) {
                            // The three callbacks are PurchaseAction kinds 2, 3 and 4: open
                            // membership, clear purchaseHelper, or store the skip flag and then
                            // open membership.
                            val dialog = MemberLoginDialog(
                                page.activity, PurchaseAction(page, 2),
                                PurchaseAction(page, 3),
                                PurchaseAction(page, 4),
                                "\u767b\u5f55\u540e\u624d\u80fd\u4fdd\u5b58\u5145\u503c\u8d2d\u4e70\u8bb0\u5f55\u54e6"
                            )
                            // Kept on the page so that PurchaseAction kind 3 can clear it again.
                            page.purchaseHelper = dialog
                            dialog.show()
                            // Returning here stops openMembership from also running while the
                            // dialog is showing.
                            return
                        }
                    }
                    page.openMembership()
                }
            }

            3 -> {
                if (!activity.clickGuard.isDoubleClick()) {
                    Logger.logInfo("EllaVanPage", "click membership generate")
                    val context = page.activity
                    val intent = Intent(context, MembershipActivity::class.java)
                    intent.putExtra("from_producing", true)
                    context.startActivity(intent)
                }
            }

            else -> {
                if (!activity.clickGuard.isDoubleClick()) {
                    Logger.logInfo("EllaVanPage", "click purchased generate")
                    page.submit(activity, true)
                }
            }
        }
    }
}
