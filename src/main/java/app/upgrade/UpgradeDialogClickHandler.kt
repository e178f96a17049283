package app.upgrade

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.synonex.videoinspector.aboutus.UpgradeDialog
import app.media.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * actionId 0 starts the download, and any other id closes the dialog. Both ignore clicks while the
 * host's click guard sees a double click.
 */
class UpgradeDialogClickHandler(val dialog: UpgradeDialog, val actionId: Int) : (View) -> Unit {

    fun onClick(clickedView: View) {
        // Handle clicks based on action id
        when(actionId){
            0->{
                if(!dialog.activity.clickGuard.isDoubleClick()){
                    Logger.logInfo("UpgradeDialog","click start upgrade")
                    // Runs on IO because downloadUpgrade does file and network work. ErrorHandler
                    // receives any exception it throws.
                    dialog.activity.lifecycleScope.launch(Dispatchers.IO+ErrorHandler(dialog)) {
                        downloadUpgrade(dialog)
                    }

                }
            }
            else->{
                if(!dialog.activity.clickGuard.isDoubleClick()){
                    Logger.logInfo("UpgradeDialog","click close")
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun invoke(clickedView: View) {
        onClick(clickedView)
    }
}
