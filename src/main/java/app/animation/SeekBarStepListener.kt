/*
 * Steps one range endpoint by one unit and reports the new range to the play view. The moved
 * endpoint is also passed as the third argument. Modes 0 and 1 move the start down or up, while
 * mode 2 and any other mode move the end down or up.
 */
package app.animation

import android.view.View
import com.synonex.videoinspector.video.FramePlayView
import com.synonex.videoinspector.video.PreviewableRangeSeekBar

class SeekBarStepListener(
    private val seekBar: PreviewableRangeSeekBar,
    private val playView: FramePlayView,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (mode) {
            0 -> {
                // A step outside the bounds returns early and changes nothing. For example, start
                // 0 minus 1 gives -1, which is ignored.
                val newStart = (seekBar.startProgress - 1).takeIf { it >= 0 } ?: return
                playView.onRangeChanged(newStart, seekBar.endProgress, newStart)
            }

            1 -> {
                val newStart = (seekBar.startProgress + 1)
                    .takeIf { it <= seekBar.progressStartMaxValue } ?: return
                playView.onRangeChanged(newStart, seekBar.endProgress, newStart)
            }

            2 -> {
                val newEnd = (seekBar.endProgress - 1).takeIf { it >= seekBar.progressEndMinValue }
                    ?: return
                playView.onRangeChanged(seekBar.startProgress, newEnd, newEnd)
            }

            else -> {
                // The end may reach seekBar.max exactly but never go past it.
                val newEnd = (seekBar.endProgress + 1).takeIf { it <= seekBar.max }
                    ?: return
                playView.onRangeChanged(seekBar.startProgress, newEnd, newEnd)
            }
        }
    }
}
