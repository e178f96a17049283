/*
 * Click handler that always animates its given panel out through PlaySpeedController.animateOut,
 * whatever kind it was built with.
 */
package app.ellavan

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

internal class PanelHideAction(
    private val controller: PlaySpeedController,
    private val layout: ConstraintLayout,
    private val kind: Int,
) : (View) -> Unit {
    // every kind closes the given panel
    override operator fun invoke(p1: View) {
        when (kind) {
            0 -> PlaySpeedController.animateOut(layout)
            else -> PlaySpeedController.animateOut(layout)
        }
    }
}
