/*
 * Closes the frame count chooser: key 0 is the outside tap and dismisses at once, while any other
 * key is cancel and dismisses only when clickGuard reports no double click.
 */
package app.ellavan

import android.view.View
import app.media.Logger
import app.util2.AppUtils

class FrmCntChooserClickListener(
    val chooser: FrameCountChooserDialog,
    val key: Int,
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        if (key == 0) {
            val lg = Logger.logger
            val tag = "FrmCntChooser"
            val msg = "click outside to dismiss"
            AppUtils.logInfo(tag, msg)
            chooser.dismiss()
        } else {
            if (!chooser.activity.clickGuard.isDoubleClick()) {
                val lg2 = Logger.logger
                val tag2 = "FrmCntChooser"
                val msg2 = "click cancel"
                AppUtils.logInfo(tag2, msg2)
                chooser.dismiss()
            }
        }
    }
}
