package app.gif2

import android.view.View
import actions.ForwardAction
import actions.PairAction
import androidx.lifecycle.lifecycleScope
import com.synonex.videoinspector.R
import com.synonex.videoinspector.gif.AdUnlockPopupDialog
import app.upgrade.ErrorHandler
import handlers.HandlerAction
import loaders.Loader
import app.dialog.TextLoadingDialogConfigurer
import mainthread.MainPools
import rewards.RewardRequest
import tasks.Tasks
import app.media.Logger

/**
 * Click actions of the ad unlock dialog: 0 purchase, 1 watch a reward ad, any other value cancel.
 */
class AdUnlockClickHandler(@JvmField val dialog: AdUnlockPopupDialog, @JvmField val kind: Int) : (View) -> Unit {
    override fun invoke(v: View) {
        when (kind) {
            0 -> {
                dialog.apply {
                    // The buying flag blocks repeat purchases, and a second tap only shows a
                    // toast. The flag is never reset here.
                    if (buying) {
                        activity.showToast(R.string.txt_guide_demand_vertically_later_please)
                    } else {
                        buying = true
                        // The loading task starts first so its job can go to the purchase task's
                        // completion action.
                        val loadingJob = Tasks.start(lifecycleScope, null, AdUnlockTimeoutCoroutine(this), 3)
                        Logger.log("AdUnlockDialog", "goto purchase")
                        // The purchase runs on the main pool, with failures routed to the dialog's
                        // error handler.
                        Tasks.start(lifecycleScope, MainPools.main.plus(ErrorHandler(this)), AdUnlockDelayCoroutine(this), 2)
                            .onDone(PairAction(19, this, loadingJob))
                    }
                }
                return
            }

            1 -> {
                dialog.apply {
                    // Repeat taps blocked by the click guard do nothing.
                    if (activity.clickGuard.isDoubleClick()) return
                    val host = activity
                    val session = UnlockSession(host)
                    val action = HandlerAction(13, this)
                    // Loading is shown before the reward request is built and started.
                    host.showDialog(TextLoadingDialogConfigurer(host.getString(2131820573), true, null))
                    val request = RewardRequest(ForwardAction(5, session, action))
                    val listener = UnlockSessionListener(session)
                    // The request is attached to the host before its listener is set.
                    request.attach(host)
                    request.listener = listener
                    // With no loader nothing starts, and the loading stays as shown.
                    val loader = com.bumptech.glide.d_2.I(request.queue) as Loader?
                    loader?.start()
                }
                return
            }

            else -> {
                dialog.apply {
                    // This dismiss also works after the host has saved its state.
                    dismissAllowingStateLoss()
                    Logger.log("AdUnlockDialog", "cancel")
                }
            }
        }
    }
}
