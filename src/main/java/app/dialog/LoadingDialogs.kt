package app.dialog

import android.app.Activity
import app.media.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Progress updates of the loading dialogs shown while picked media are read.
 */
object LoadingDialogs {

    /**
     * Called once the whole pick has been read, with the items that could be used: the dialog's
     * progress moves to that count on the main thread (in [scope], so the caller's block waits
     * for it). Nothing is shown once [activity] is finishing.
     */
    @JvmStatic
    fun onLoaded(scope: CoroutineScope, activity: Activity, dialog: LoadingDialogConfigurer, loaded: List<*>) {
        Logger.logInfo("PicPickCtrl", "loaded picture count:" + loaded.size)
        scope.launch(Dispatchers.Main) {
            if (!activity.isFinishing) {
                dialog.updateProgress(loaded.size.toLong())
            }
        }
    }
}
