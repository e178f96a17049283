/*
 * Once com.bumptech.glide.d_2.t(300L) returns, shows a text loading dialog on the popup's host.
 * AdUnlockClickHandler keeps this job and hands it to ClickHandler when the purchase coroutine
 * completes.
 */
package app.gif2

import com.synonex.videoinspector.gif.AdUnlockPopupDialog
import app.dialog.TextLoadingDialogConfigurer
import kotlinx.coroutines.CoroutineScope

class AdUnlockTimeoutCoroutine(@JvmField val dialog: AdUnlockPopupDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        com.bumptech.glide.d_2.t(300L)
        dialog.host.showDialog(TextLoadingDialogConfigurer(dialog.getString(2131820617), true, null))
    }
}
