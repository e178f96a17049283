/*
 * Handles taps on the about page: actionId 0 closes the activity, and any other id runs an upgrade
 * check. The check shows a loading dialog first. It then calls showUpgradeResult in a main-thread
 * coroutine on the activity's lifecycle scope, and that call hides the loading again when it
 * finishes.
 */
package app.upgrade

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.synonex.videoinspector.aboutus.AboutusActivity
import app.media.Logger
import app.dialog.TextLoadingDialogConfigurer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AboutusClickHandler(val activity: AboutusActivity, val actionId: Int) : (View) -> Unit {

    fun onClick(clickedView: View) {
        // Handle clicks based on action id
        when(actionId){
            0->{activity.finish()}
            else->{
                // Repeated taps caught by the click guard are dropped, so only one check and one
                // loading dialog start at a time.
                if(!activity.clickGuard.isDoubleClick()){
                    Logger.logInfo("AboutusPage","click upgrade")
                    val loadingText="正在检测…"
                    activity.showDialog(
                        TextLoadingDialogConfigurer(
                            loadingText,
                            true,
                            LoadingDismissAction(0)
                        )
                    )
                    activity.lifecycleScope.launch(Dispatchers.Main + ErrorHandler(activity)) {
                        showUpgradeResult(activity)
                    }
                }
            }
        }
    }

    override fun invoke(clickedView: View) {
        onClick(clickedView)
    }
}
