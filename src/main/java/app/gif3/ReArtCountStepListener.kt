/*
 * Steps the activity's loop count by one on each view call and keeps it within 0 to 50. Each
 * change updates the text and vibrates. At either bound a hint toast shows and the counter's press
 * is cancelled.
 */
package app.gif3

import android.view.View
import app.ellavan.LongPressTouchListener
import com.synonex.videoinspector.R
import com.synonex.videoinspector.reart.GifReArtActivity

internal class ReArtCountStepListener(
    private val direction: Int,
    private val activity: GifReArtActivity,
    private val counter: LongPressTouchListener,
) : (View) -> Unit {

    override fun invoke(p1: View) {
        // direction 0 steps the count down, any other value steps it up
        when (direction) {
            0 -> {
                val current = activity.loopCount
                // The count never goes below 0, so at 0 only the min hint is shown.
                if (current > 0) {
                    activity.loopCount = current - 1
                    activity.updateLoopCountText()
                    counter.vibrate()
                } else {
                    activity.showToast(R.string.reart_loop_count_min_hint)
                    counter.cancelPress()
                }
            }
            else -> {
                val current = activity.loopCount
                // For example, 49 becomes 50, and a further step at 50 shows the max hint instead.
                if (current < 50) {
                    activity.loopCount = current + 1
                    activity.updateLoopCountText()
                    counter.vibrate()
                } else {
                    activity.showToast(R.string.reart_loop_count_max_hint)
                    counter.cancelPress()
                }
            }
        }
    }
}
