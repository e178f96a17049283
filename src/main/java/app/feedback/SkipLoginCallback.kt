/*
 * Zero-argument callback that only logs that login was skipped.
 */
package app.feedback

import app.media.Logger
import app.util2.AppUtils

object SkipLoginCallback : Function0<Unit> {
    override fun invoke() {
        Logger.logger
        AppUtils.logInfo("FeedbackCtrl", "skip login")
    }
}
