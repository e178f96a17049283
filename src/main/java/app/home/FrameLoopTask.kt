package app.home

import android.view.View
import com.synonex.videoinspector.video.VideoFrameRangePickLayout
import kotlin.jvm.internal.Ref

/**
 * Click action chosen by [kind]; [target] and [state] are what that kind works on.
 *
 * 14: the loop toggle of the range pick panel (bound by adview.ViewAnimatorListener): [target] is
 * the VideoFrameRangePickLayout and [state] the panel's loop flag (a Ref.BooleanRef, false when
 * the panel is bound). A click flips the flag, shows it on the toggle and hands it to the loop
 * play check box, whose listener restarts the preview when looping is turned on.
 */
class FrameLoopTask(private val kind: Int, private val target: Any, private val state: Any) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            14 -> {
                val layout = target as VideoFrameRangePickLayout
                val looping = state as Ref.BooleanRef
                looping.element = !looping.element
                layout.binding.loopToggle.isSelected = looping.element
                layout.binding.selectBox.isChecked = looping.element
            }
            else -> throw IllegalArgumentException("FrameLoopTask kind $kind")
        }
    }
}
