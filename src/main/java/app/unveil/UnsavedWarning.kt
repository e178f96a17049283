@file:JvmName("UnsavedWarning")

package app.unveil

import app.dialog.ConfirmCallback
import app.dialog.MessageDialogConfigurer
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity

/**
 * Warns on the result page that the work has not been saved before an action that loses it (clear
 * the cache, leave the page). Only the confirm button runs [onContinue]; cancelling keeps the page.
 */
fun showUnsavedWarning(activity: ProductUnveilActivity, message: String, onContinue: () -> Unit) {
    activity.showDialog(
        MessageDialogConfigurer("提示", message, 0, "继续", true, object : ConfirmCallback {
            override fun onConfirm(confirmed: Boolean) {
                if (confirmed) {
                    onContinue()
                }
            }

            override fun onCancel() {
            }
        })
    )
}
