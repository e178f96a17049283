package titlebar

import android.view.View
import app.media.Logger

/**
 * Click on one part of the picker's title bar, forwarded to the page's handler for it.
 * kind names the part for the log: 0 the album title, 1 the back icon, 2 the action button.
 */
class TitleClickAction(
    private val kind: Int,
    private val action: (Any?) -> Unit,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val part = when (kind) {
            0 -> "title"
            1 -> "back"
            else -> "action"
        }
        Logger.logInfo("YImageMainPage", "title bar click:$part")
        action(view)
    }
}
