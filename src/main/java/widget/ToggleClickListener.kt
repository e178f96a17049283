package widget

import android.view.View
import com.synonex.videoinspector.view.SwitchButton

/**
 * Click on a settings row that carries a switch. Kind 2 (the only one the tree builds, for the
 * home side menu's personal-recommend row) flips the row's SwitchButton as a tap on the switch
 * itself would: animated, and its change listener is told.
 */
class ToggleClickListener(
    private val kind: Int,
    private val target: Any
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            2 -> (target as SwitchButton).toggle()
            else -> throw IllegalStateException("unknown toggle kind $kind")
        }
    }
}
