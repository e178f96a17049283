/*
 * Runs the purchase dialog's purchaseCallback inside a coroutine.
 */
package app.jallerio

import com.synonex.videoinspector.gifprogress.PurchasePopupDialog
import kotlinx.coroutines.CoroutineScope

class PurchaseDialogSuspendLambda(
    private val dialog: PurchasePopupDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.purchaseCallback.invoke()
    }
}
