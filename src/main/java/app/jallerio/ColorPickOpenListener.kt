/*
 * Opens a colour pick dialog for one of two colour pairs on the activity, chosen by kind. A kind
 * of 0 seeds the dialog with baseColor and pickedColor; any other kind seeds it with panelColor
 * and fillColor.
 */
package app.jallerio

import android.view.View
import com.synonex.videoinspector.gifprogress.ColorPickPopupDialog
import com.synonex.videoinspector.gifprogress.ProgressColorAttachPopup

class ColorPickOpenListener(
    private val popup: ProgressColorAttachPopup,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val activity = popup.activity
        val dialog = when (kind) {
            // The callback gets the matching kind (0 or 1), so the picked result is written back
            // to the same pair that seeded the dialog.
            0 -> ColorPickPopupDialog(
                activity,
                activity.baseColor,
                activity.pickedColor,
                ColorPickResultCallback(view, popup, 0),
            )
            else -> ColorPickPopupDialog(
                activity,
                activity.panelColor,
                activity.fillColor,
                ColorPickResultCallback(view, popup, 1),
            )
        }
        dialog.show(activity.supportFragmentManager, "ProgressColorPickPopup")
    }
}
