/*
 * Returns true if the stored flag is set; otherwise asks the shared usage repository.
 */
package app.ellavan

import app.membership2.FuncUsageRepo
import app.prefs.AppSettings

suspend fun checkSinglePurchase(): Boolean {
    val store = AppSettings.prefsStore
    if (store.getBoolean("used_video_single_purchase")) return true
    val repo = FuncUsageRepo.SHARED
    return repo.isSinglePurchased()
}
