package app.upgrade

import android.content.DialogInterface
import app.media.Logger

/**
 * Cancel listener of the about page's "checking" dialog (kind 0). It holds nothing to stop, so a
 * cancelled dialog only closes and the running check still shows its result.
 */
class LoadingDismissAction(private val kind: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        Logger.logInfo("AboutusPage", "upgrade check dialog cancelled, kind $kind")
    }
}
