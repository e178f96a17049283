/*
 * Handles two controls of the GIF progress page, chosen by kind. A kind of 0 toggles firstEnter
 * and relabels secondText; any other kind finishes the activity.
 */
package app.jallerio

import android.view.View
import app.media.Logger
import com.synonex.videoinspector.R
import com.synonex.videoinspector.gifprogress.GifProgressActivity

class GifProgressClickListener(
    private val activity: GifProgressActivity,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val act = activity
        when (kind) {
            0 -> {
                // For example, firstEnter false becomes true and the label becomes
                // tv_msg_saved_label; pressing again restores tv_msg_saved. Preview is stopped
                // after each toggle.
                val newFirst = !act.firstEnter
                act.firstEnter = newFirst
                if (newFirst)
                    act.binding.secondText.setText(R.string.tv_msg_saved_label)
                else
                    act.binding.secondText.setText(R.string.tv_msg_saved)
                Logger.logDebug("GifProgressPage", "switch place bottom:$newFirst")
                act.stopPreview()
            }
            else -> {
                // Only the back branch is guarded against double clicks; the toggle runs on every
                // click.
                if (!act.clickGuard.isDoubleClick()) {
                    Logger.logDebug("GifProgressPage", "click back")
                    act.finish()
                }
            }
        }
    }
}
