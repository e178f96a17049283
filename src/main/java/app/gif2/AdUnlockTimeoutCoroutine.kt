package app.gif2

import com.synonex.videoinspector.gif.AdUnlockPopupDialog
import loading.LoadingState
import tasks.TaskScope

class AdUnlockTimeoutCoroutine(@JvmField val dialog: AdUnlockPopupDialog) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        // The returned job is handed to the purchase task's completion action in the click
        // handler.
        com.bumptech.glide.d_2.t(300L)
        dialog.activity.showLoading(LoadingState(dialog.getString(2131820617), true, null))
    }
}
