package app.gif2

import com.synonex.videoinspector.gif.AdUnlockPopupDialog
import tasks.TaskScope

class AdUnlockDelayCoroutine(@JvmField val dialog: AdUnlockPopupDialog) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        // Any failure here goes to the error handler set where this task starts.
        dialog.onUnlock()
    }
}
