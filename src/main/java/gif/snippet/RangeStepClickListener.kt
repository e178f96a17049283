package gif.snippet

import android.view.View
import com.synonex.videoinspector.snippet.GifSnippetActivity
import com.synonex.videoinspector.snippet.PreviewableRangeSeekBar

/**
 * The four step buttons of the GIF snippet screen, each moving one bound of the range by one
 * frame: 0 start back, 1 start forward, 2 end back, 3 end forward. A step past the bar's limits
 * does nothing; otherwise the range, the playing marker (at the moved bound) and the selection
 * label are updated through GifSnippetActivity.onRangeSelected.
 */
class RangeStepClickListener(
    private val rangeView: PreviewableRangeSeekBar,
    private val activity: GifSnippetActivity,
    private val mode: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val start = rangeView.startProgress
        val end = rangeView.endProgress
        when (mode) {
            0 -> {
                val newStart = (start - 1).takeIf { it >= 0 } ?: return
                GifSnippetActivity.onRangeSelected(activity, newStart, end, newStart)
            }
            1 -> {
                val newStart = (start + 1).takeIf { it <= rangeView.progressStartMaxValue } ?: return
                GifSnippetActivity.onRangeSelected(activity, newStart, end, newStart)
            }
            2 -> {
                val newEnd = (end - 1).takeIf { it >= rangeView.progressEndMinValue } ?: return
                GifSnippetActivity.onRangeSelected(activity, start, newEnd, newEnd)
            }
            else -> {
                val newEnd = (end + 1).takeIf { it <= rangeView.max } ?: return
                GifSnippetActivity.onRangeSelected(activity, start, newEnd, newEnd)
            }
        }
    }
}
