/*
 * Handles clicks on the buttons of a PictureTweakPopupDialog. mode 0 closes the dialog. Any other
 * mode starts applyTweakCoroutine on the activity's lifecycleScope on the main dispatcher, with
 * PicPickExceptionHandler catching failures and QuateToLambda running on completion. Both paths
 * first ask the activity's clickGuard and do nothing for a repeated click.
 */
package app.clip

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.media.Logger
import app.quateto.pick.PicPickExceptionHandler
import app.quateto.pick.QuateToLambda
import com.synonex.videoinspector.quateto.tweak.PictureTweakPopupDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TweakDialogClickAction(
    private val dialog: PictureTweakPopupDialog,
    private val mode: Int
) : (View) -> Unit {
   

    override fun invoke(v: View) {
        when (mode) {
            else -> {
                handleClick(v)

            }
        }
    }
    fun handleClick(view: View) {
        when (mode) {
            0 -> {
                val activity = dialog.activity
                            
                if (!activity.clickGuard.isDoubleClick()) {
                    dialog.dismissAllowingStateLoss()
                }
            }
            else -> {
                Logger.d(
                    "PictureTweakPopup",
                    "click to apply"
                )
                val activity = dialog.activity
                            
                if (!activity.clickGuard.isDoubleClick()) {
                    // lifecycleScope ties the apply work to the activity, so the work is cancelled
                    // if the activity is destroyed.
                    activity
                        .lifecycleScope
                        .launch(Dispatchers.Main + PicPickExceptionHandler(activity, 6)) {
                            applyTweakCoroutine(activity, dialog)
                        }.invokeOnCompletion(QuateToLambda(activity, 4))
                }
            }
        }
    }
}
