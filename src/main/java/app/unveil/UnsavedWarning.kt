@file:JvmName("UnsavedWarning")

package app.unveil

import app.dialog.MessageDialogConfigurer
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity

/**
 * Warns on the result page that the work has not been saved before an action that loses it (clear
 * the cache, leave the page). Only "继续" runs [onContinue], logged as an agreement to lose the work;
 * "取消" keeps the page.
 */
fun showUnsavedWarning(activity: ProductUnveilActivity, message: String, onContinue: () -> Unit) {
    activity.showDialog(
        MessageDialogConfigurer(message, "继续", 0, "取消", true, ConfirmCallback(onContinue, 0))
    )
}
