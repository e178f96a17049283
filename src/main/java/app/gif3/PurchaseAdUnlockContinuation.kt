/*
 * Logs the purchase pick from the ad unlock dialog, then opens the membership screen for
 * productId.
 */
package app.gif3

import app.media.logInfo

internal suspend fun FreeTrialGate.purchaseAdUnlock(productId: String) {
    logInfo(primaryKey, msg = "pick purchase during ad unlock")
    launchMembershipActivity(productId)
}
