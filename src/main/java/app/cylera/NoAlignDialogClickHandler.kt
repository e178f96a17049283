/*
 * Handles a click in the no-align sample dialog and picks one of three actions by gotoapp. A value
 * of 0 compresses the full file with the maker controller's current settings. A value of 1
 * compresses with the settings of the sample the presenter is showing. Any other value only
 * dismisses the dialog. Every branch checks the activity's click guard first, so a repeated tap
 * returns before anything is dismissed or started.
 */
package app.cylera

import android.view.View
import app.util2.AppUtils
import com.synonex.videoinspector.compress.SampleNoAlignPopupDialog

class NoAlignDialogClickHandler(
    private val dialog: SampleNoAlignPopupDialog,
    private val gotoapp: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (gotoapp != 0) {
            if (gotoapp != 1) {
                if (dialog.cyleRaActivity.clickGuard.isDoubleClick()) return
                dialog.dismissAllowingStateLoss()
            } else {
                if (dialog.cyleRaActivity.clickGuard.isDoubleClick()) return

                AppUtils.logInfo("SampleNoAlignDialog", "click by sample")

                // Set before dismissing, so the flag is already true when dismissal runs; the
                // plain-dismiss branch leaves it untouched.
                dialog.resumeOnDismiss = true
                dialog.dismissAllowingStateLoss()

                val controller = dialog.cyleRaActivity.makerController
                val sampleDescriptor = dialog.sampleController
                val pickFileInfo = dialog.pickFile
                val activity = controller.activity
                val presenter = activity.sampleController
                // getOrNull turns an out-of-range currentIndex into null; the dialog still closes,
                // but no compression starts.
                val selectedSample = presenter.items.getOrNull(presenter.currentIndex)

                if (selectedSample != null) {
                    controller.startCompression(
                        activity,
                        sampleDescriptor,
                        pickFileInfo,
                        selectedSample.size,
                        selectedSample.deltaE,
                        selectedSample.colorAmount
                    )
                }
            }
        } else {
            if (dialog.cyleRaActivity.clickGuard.isDoubleClick()) return

            AppUtils.logInfo("SampleNoAlignDialog", "click by attr")

            dialog.resumeOnDismiss = true
            dialog.dismissAllowingStateLoss()

            val controller = dialog.cyleRaActivity.makerController
            val sampleDescriptor = dialog.sampleController
            val pickFileInfo = dialog.pickFile

            // Unlike the sample branch, this starts compression with the controller's own size,
            // quality and color amount, with no lookup in the sample list.
            controller.startCompression(
                controller.activity,
                sampleDescriptor,
                pickFileInfo,
                controller.outputSize,
                controller.quality,
                controller.colorAmount
            )
        }
    }
}
