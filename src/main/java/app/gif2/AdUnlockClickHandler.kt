/*
 * Handles taps in the ad unlock popup: kind 0 starts the purchase flow, kind 1 requests a reward
 * ad, and any other kind dismisses the popup. The purchase path runs two coroutines in the
 * dialog's lifecycleScope, AdUnlockTimeoutCoroutine and AdUnlockDelayCoroutine. When the second
 * one completes, the first one's job is passed to ClickHandler.
 */
package app.gif2

import android.view.View
import actions.ForwardAction
import app.artwork.ClickHandler
import androidx.lifecycle.lifecycleScope
import com.synonex.videoinspector.R
import com.synonex.videoinspector.gif.AdUnlockPopupDialog
import app.upgrade.ErrorHandler
import app.upgrade.TaggedAction
import app.ads.AdLoadTask
import app.dialog.TextLoadingDialogConfigurer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rewards.RewardRequest
import app.media.Logger

/**
 * Click actions of the ad unlock dialog: 0 purchase, 1 watch a reward ad, any other value cancel.
 */
class AdUnlockClickHandler(@JvmField val dialog: AdUnlockPopupDialog, @JvmField val kind: Int) : (View) -> Unit {
    override fun invoke(v: View) {
        when (kind) {
            0 -> {
                dialog.apply {
                    // The dismissing flag lets only the first purchase tap through. Later taps
                    // only show a toast, and this handler never clears the flag.
                    if (dismissing) {
                        host.showToast(R.string.txt_guide_demand_vertically_later_please)
                    } else {
                        dismissing = true
                        val loadingJob = lifecycleScope.launch(block = AdUnlockTimeoutCoroutine(this))
                        Logger.logInfo("AdUnlockDialog", "goto purchase")
                        // Whether onUnlock succeeds or fails, the completion callback receives its
                        // throwable, which is null on success, along with the loading job.
                        lifecycleScope.launch(Dispatchers.Main.plus(ErrorHandler(this)), block = AdUnlockDelayCoroutine(this))
                            .invokeOnCompletion { ClickHandler(19, this, loadingJob).invoke(it) }
                    }
                }
                return
            }

            1 -> {
                dialog.apply {
                    // A double tap on the reward button is dropped before any dialog or request is
                    // created.
                    if (host.clickGuard.isDoubleClick()) return
                    val host = this.host
                    val session = ActivityHolder(host)
                    val action = TaggedAction(13, this)
                    host.showDialog(TextLoadingDialogConfigurer(host.getString(2131820573), true, null))
                    val request = RewardRequest(ForwardAction(5, session, action))
                    val listener = RewardAdCallback(session)
                    // The request is attached to the host before its listener is set and before
                    // any load is started.
                    request.attach(host)
                    request.listener = listener
                    val loader = com.bumptech.glide.d_2.I(request.queue) as AdLoadTask?
                    loader?.start()
                }
                return
            }

            else -> {
                dialog.apply {
                    dismissAllowingStateLoss()
                    Logger.logInfo("AdUnlockDialog", "cancel")
                }
            }
        }
    }
}
