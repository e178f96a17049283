/*
 * Forwards the purchase dialog's continuation to launchMembershipActivity with the key it was
 * given.
 */
package app.jallerio

class PurchaseContinuation(
    private val controller: BasePurchaseController,
    private val productId: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        controller.launchMembershipActivity(productId)
    }
}
