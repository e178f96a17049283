/*
 * Handles taps in the loop chooser dialog by key: 0 selects 0, 1 selects the current loopCount, 2
 * dismisses on an outside tap, 3 cancels, and any other key confirms. Every key except 2 is
 * ignored when clickGuard reports a double click.
 */
package app.ellavan

import android.view.View
import app.media.Logger
import app.util2.AppUtils

class LoopChooserClickListener(
    val chooser: LoopChooserDialog,
    val key: Int,
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        when (key) {
            0 -> {
                if (!chooser.activity.clickGuard.isDoubleClick()) {
                    chooser.refreshSelection(0)
                }
            }
            1 -> {
                if (!chooser.activity.clickGuard.isDoubleClick()) {
                    chooser.refreshSelection(chooser.loopCount)
                }
            }
            2 -> {
                val lg = Logger.logger
                val tag = "PostdevLoopChooser"
                val msg = "click outside to dismiss"
                AppUtils.logInfo(tag, msg)
                chooser.dismiss()
            }
            3 -> {
                if (!chooser.activity.clickGuard.isDoubleClick()) {
                    val lg2 = Logger.logger
                    val tag2 = "PostdevLoopChooser"
                    val msg2 = "click cancel"
                    AppUtils.logInfo(tag2, msg2)
                    chooser.dismiss()
                }
            }
            else -> {
                if (!chooser.activity.clickGuard.isDoubleClick()) {
                    val selectedCount = chooser.selectedCount
                    // The listener receives selectedCount before dismiss runs, so the value is
                    // read while the dialog is still open.
                    chooser.listener.invoke(selectedCount)
                    chooser.dismiss()
                }
            }
        }
    }
}
