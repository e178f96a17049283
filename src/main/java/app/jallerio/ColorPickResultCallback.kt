/*
 * Writes a picked colour pair back to the activity and refreshes the matching swatch on the popup.
 * A kind of 0 targets baseColor/pickedColor and the baseColor view; any other kind targets
 * panelColor/fillColor and the panelColor view.
 */
package app.jallerio

import android.view.View
import app.colorpick.ColorArrays
import app.media.Logger
import com.synonex.videoinspector.R
import com.synonex.videoinspector.gifprogress.ProgressColorAttachPopup
import com.synonex.videoinspector.view.ColorPanelView

class ColorPickResultCallback(
    private val view: View,
    private val popup: ProgressColorAttachPopup,
    private val kind: Int,
) : (Int, Int) -> Unit {
    /**
     * q becomes the first colour of the pair and r the second; only the first is shown on the
     * swatch.
     */
    override fun invoke(q: Int, r: Int) {
        when (kind) {
            0 -> {
                Logger.logDebug("GifProgressPage", "left color pick:" + view)
                val activity = popup.activity
                activity.baseColor = q
                activity.pickedColor = r
                activity.updateColorPanel()
                val activity2 = popup.activity
                // Preview is stopped after every pick, so it does not keep running with the old
                // colours.
                activity2.stopPreview()
                // The !! throws NullPointerException if the popup has no view with this id.
                val leftColorPanel = popup.findViewById<ColorPanelView>(R.id.baseColor)!!
                leftColorPanel.setColor(activity2.baseColor)
                // The swatch is read back from the activity after the write, and its border is
                // derived from the new colour through ColorArrays.adjust with -0.325.
                val borderColor = ColorArrays.adjust(activity2.baseColor, -0.325)
                leftColorPanel.setBorderColor(borderColor)
            }
            else -> {
                Logger.logDebug("GifProgressPage", "right color pick:" + view)
                val activity = popup.activity
                activity.panelColor = q
                activity.fillColor = r
                activity.updateColorPanel()
                val activity2 = popup.activity
                activity2.stopPreview()
                val rightColorPanel = popup.findViewById<ColorPanelView>(R.id.panelColor)!!
                rightColorPanel.setColor(activity2.panelColor)
                // Same factor as the left swatch, so both borders are derived in the same way.
                val borderColor = ColorArrays.adjust(activity2.panelColor, -0.325)
                rightColorPanel.setBorderColor(borderColor)
            }
        }
    }
}
