/*
 * Handles the three buttons of the no-sample popup by act, and each one is ignored on a double
 * click. Act 0 launches DelayedToastCoroutine and MembershipLauncherCoroutine in the dialog's
 * lifecycleScope and links them through a completion callback. Act 1 runs the dialog's presenter
 * for producing overall, and any other act asks the make controller for a new sample. Both of
 * those set samplePaused and then dismiss the dialog.
 */
package app.ellavan

import android.view.View
import androidx.lifecycle.lifecycleScope
import artwork.CompletionCallback
import com.synonex.videoinspector.R
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity
import com.synonex.videoinspector.artwork.ellavan.OverallNoSamplePopupDialog
import app.upgrade.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.Logger
import app.util2.AppUtils

class NoSampleClickListener(
    val dialog: OverallNoSamplePopupDialog,
    val act: Int,
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        if (act == 0) {
            if (!(dialog.hostActivity as ArtworkPostDevActivity).clickGuard.isDoubleClick()) {
                // initialized is set on the first tap and never cleared here, so later taps only
                // show the wait toast.
                if (dialog.initialized) {
                    (dialog.hostActivity as ArtworkPostDevActivity).showToast(R.string.toast_overall_no_sample_wait_loading)
                    return
                }
                dialog.initialized = true
                // This job is handed, with the dialog, to the CompletionCallback of the membership
                // job.
                val jobFx = dialog.lifecycleScope.launch {
                    DelayedToastCoroutine(dialog)
                }
                val lgInstance = Logger.logger
                val tag = "NoSampleDialog"
                val msg = "click to membership"
                AppUtils.logInfo(tag, msg)
                // ErrorHandler(dialog) receives failures of the membership coroutine, which runs
                // on Main and switches to IO only for the purchase check.
                dialog.lifecycleScope.launch(Dispatchers.Main + ErrorHandler(dialog)) {
                    MembershipLauncherCoroutine(dialog)
                }.invokeOnCompletion(CompletionCallback(8, dialog, jobFx))
                return
            }
            return
        }
        if (act != 1) {
            if (!(dialog.hostActivity as ArtworkPostDevActivity).clickGuard.isDoubleClick()) {
                val lg2 = Logger.logger
                val tag2 = "NoSampleDialog"
                val msg2 = "click new sample"
                AppUtils.logInfo(tag2, msg2)
                dialog.samplePaused = true
                // samplePaused is set first, then the dialog is dismissed, and addSample runs
                // last.
                dialog.dismissAllowingStateLoss()
                (dialog.hostActivity as ArtworkPostDevActivity).makeController.addSample()
                return
            }
            return
        }
        if (!(dialog.hostActivity as ArtworkPostDevActivity).clickGuard.isDoubleClick()) {
            val lg4 = Logger.logger
            val tag4 = "NoSampleDialog"
            val msg4 = "click producing overall"
            AppUtils.logInfo(tag4, msg4)
            dialog.samplePaused = true
            // Unlike the new-sample path, the presenter runs before the dialog is dismissed.
            dialog.presenter.invoke()
            dialog.dismissAllowingStateLoss()
        }
    }
}
