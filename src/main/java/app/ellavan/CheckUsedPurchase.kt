/*
 * Reports the single purchase as used when the used_video_single_purchase config flag is true, and
 * otherwise defers to the usage repository's isSinglePurchased.
 */
package app.ellavan

import app.config.ExecutorConfig
import app.membership2.FuncUsageRepo
import app.prefs.AppSettings

suspend fun checkUsedPurchase(): Boolean {
    val usage = FuncUsageRepo.SHARED
    val store = AppSettings.prefs
    return if (ExecutorConfig.instance().getBoolean("used_video_single_purchase")) {
        true
    } else {
        usage.isSinglePurchased()
    }
}
