/*
 * Cancel callback for the artwork work; it only writes a log line.
 */
package app.ellavan

import app.util2.AppUtils.logInfo

object CancelArtworkLambda : Function0<Unit> {
    override fun invoke() {
        logInfo("EllaVanPage", "cancel art work")
    }
}
