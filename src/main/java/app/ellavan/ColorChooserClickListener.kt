/*
 * Handles the color chooser's clicks by mode: mode 0, a tap outside, dismisses at once, while any
 * other mode dismisses only when the activity's click guard does not report a double click.
 */
package app.ellavan

import android.view.View
import app.util2.AppUtils.logInfo

class ColorChooserClickListener(
    private val chooser: ColrdfChooseDialog,
    private val mode: Int
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        when (mode) {
            0 -> {
                logInfo("ColrdfChooser", "click outside to dismiss")
                chooser.dismiss()
            }

            else -> {
                if (!(chooser.mActivity.clickGuard.isDoubleClick())) {
                    logInfo("ColrdfChooser", "click cancel")
                    chooser.dismiss()
                }
            }
        }
    }
}
