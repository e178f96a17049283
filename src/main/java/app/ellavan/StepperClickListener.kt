/*
 * Steps the loop chooser's loopCount down (key 0) or up (any other key) by one per call, keeping
 * it within 1 to 50. Each change refreshes the selection and calls vibrate on the long-press
 * listener. At a limit, it shows a toast and calls cancelPress instead.
 */
package app.ellavan

import android.view.View
import com.synonex.videoinspector.R

class StepperClickListener(
    val chooser: LoopChooserDialog,
    val callback: LongPressTouchListener,
    val key: Int,
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        when (key) {
            0 -> {
                val currentCount = chooser.loopCount
                // Example: 2 becomes 1; at 1 the toast shows and the count stays at 1.
                if (currentCount > 1) {
                    val decremented = currentCount - 1
                    chooser.loopCount = decremented
                    chooser.refreshSelection(decremented)
                    callback.vibrate()
                } else {
                    chooser.activity.showToast(R.string.toast_frame_cnt_too_low)
                    callback.cancelPress()
                }
            }
            else -> {
                val currentCount2 = chooser.loopCount
                // Example: 49 becomes 50; at 50 the count stays and the press is cancelled.
                if (currentCount2 < 50) {
                    val incremented = currentCount2 + 1
                    chooser.loopCount = incremented
                    chooser.refreshSelection(chooser.loopCount)
                    callback.vibrate()
                } else {
                    chooser.activity.showToast(R.string.toast_frame_cnt_too_high)
                    callback.cancelPress()
                }
            }
        }
    }
}
