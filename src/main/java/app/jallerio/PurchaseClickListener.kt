/*
 * Reacts to a purchase-popup click by either launching the purchase flow in the dialog's lifecycle
 * scope or dismissing the popup. The purchase path uses the dialog's dismissable flag to block a
 * second start, and shows the loading dialog only after a 300 ms delay. When the purchase
 * coroutine completes, its cause and the loading job go to ClickHandler.
 */
package app.jallerio

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.artwork.ClickHandler
import app.dialog.TextLoadingDialogConfigurer
import app.upgrade.ErrorHandler
import app.util2.AppUtils
import com.synonex.videoinspector.R
import com.synonex.videoinspector.gifprogress.PurchasePopupDialog
import com.synonex.videoinspector.reart.BaseProducingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Click handler of the purchase popup: action 0 starts the purchase,
 * any other action dismisses the dialog.
 */
internal class PurchaseClickListener(
    private val action: Int,
    private val dialog: PurchasePopupDialog,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (action) {
            0 -> {
                // Once an earlier click has set dismissable, a repeat click only shows the
                // cannot-create toast and starts nothing.
                if (dialog.dismissable) {
                    (dialog.requireActivity() as BaseProducingActivity).showToast(R.string.gif_cannot_create)
                    return
                }
                dialog.dismissable = true

                // The job is kept so it can be passed, with the completion cause, to the handler
                // below.
                val showLoadingJob = dialog.lifecycleScope.launch {
                    delay(300L)
                    (dialog.requireActivity() as BaseProducingActivity).showDialog(
                        TextLoadingDialogConfigurer(
                            dialog.getString(R.string.gif_generating),
                            true,
                            null
                        )
                    )
                }

                val logger = app.media.Logger.logger
                AppUtils.logInfo("PurchaseDialog", "goto purchase")

                val errorHandler = ErrorHandler(dialog)
                // Main plus the error handler form the launch context, so the purchase block
                // starts on the main thread.
                dialog.lifecycleScope
                    .launch(Dispatchers.Main + errorHandler, block = PurchaseDialogSuspendLambda(dialog))
                    .invokeOnCompletion { ClickHandler(23, dialog, showLoadingJob).invoke(it) }
            }
            else -> {
                // Dismissing while allowing state loss still works if the fragment state was
                // already saved.
                dialog.dismissAllowingStateLoss()
                val logger = app.media.Logger.logger
                AppUtils.logInfo("PurchaseDialog", "cancel")
            }
        }
    }
}
