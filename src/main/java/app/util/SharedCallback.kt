package app.util

import app.jallerio.BasePurchaseController
import app.media.Logger

/**
 * Completion handlers of background jobs, chosen by kind. Kind 29 ends the VIP check of a producing
 * screen: whether the check finished, failed or was cancelled, its loading dialog is taken down.
 */
class SharedCallback(private val kind: Int, private val target: Any) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        when (kind) {
            29 -> {
                val controller = target as BasePurchaseController
                if (cause != null) {
                    Logger.logInfo(controller.logTag, "vip check ended:$cause")
                }
                controller.activity.hideLoading()
            }
            else -> throw IllegalStateException("unknown kind $kind")
        }
    }
}
