/*
 * No-argument callback whose kind picks one purchase-flow step on the page. Kinds 0 and 3 clear
 * purchaseHelper, kind 1 launches the pctUnveilResult launcher, kind 2 opens membership, and any
 * other kind stores a skip flag first.
 */
package app.ellavan

import app.artwork.ActivityResultHandler
import app.config.ExecutorConfig
import app.media.Logger
import app.prefs.AppSettings
import app.ellavan.OverallMakeController

class PurchaseAction(private val page: OverallMakeController, private val kind: Int) :
    () -> Unit {
    private fun perform() {
        when (kind) {
            0 -> {
                page.purchaseHelper = null
            }

            1 -> {
                val lambda = ActivityResultHandler(1, page)
                val launcher = page.pctUnveilResult
                val callback = lambda
                // The handler is set on the holder before launch, so it is in place when the
                // result arrives; a missing launcher only logs an error.
                launcher.callback = callback
                val l = launcher.launcher
                if (l == null) {
                    Logger.logError("ActResultContract", "no launcher")
                    return
                }
                l.launch(null)
            }

            2 -> {
                page.openMembership()
            }

            3 -> {
                page.purchaseHelper = null
            }

            else -> {
                val store = AppSettings.prefs
                // Once set, this flag lets ClickAction skip the login dialog on the next
                // single-purchase click.
                ExecutorConfig.instance().putBoolean("once_skip_login_on_single_purchase", true)
                page.openMembership()
            }
        }
    }

    override fun invoke() {
        perform()
    }
}
