/*
 * Coroutine body that calls the dialog's onUnlock; AdUnlockClickHandler launches it on the main
 * dispatcher with an ErrorHandler.
 */
package app.gif2

import com.synonex.videoinspector.gif.AdUnlockPopupDialog
import kotlinx.coroutines.CoroutineScope

class AdUnlockDelayCoroutine(@JvmField val dialog: AdUnlockPopupDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.onUnlock()
    }
}
