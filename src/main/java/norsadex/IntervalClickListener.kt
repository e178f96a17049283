/*
 * Moves the activity's `balanceSpeed` one step within its limits on each click. A successful step
 * notifies the activity and vibrates; at a limit it shows a toast and cancels the long press.
 */
package norsadex

import android.view.View
import app.ellavan.LongPressTouchListener
import com.synonex.videoinspector.norsadex.GifNorsaDexActivity

/**
 * Decreases (0) or increases (any other value) the playback interval by one step
 */
class IntervalClickListener(
    private val activity: GifNorsaDexActivity,
    private val holder: LongPressTouchListener,
    private val direction: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (direction) {
            0 -> {
                val speed = activity.balanceSpeed
                // The bound is exclusive. Example: with minSpeed 1, a value of 2 becomes 1, and
                // the next click toasts.
                if (speed > activity.minSpeed) {
                    activity.balanceSpeed = speed - 1
                    activity.notifySpeedChanged()
                    holder.vibrate()
                } else {
                    // No change is made at the limit, so repeated long-press clicks stop here.
                    activity.showToast("已达最小播放间隔")
                    holder.cancelPress()
                }
            }
            else -> {
                val speed = activity.balanceSpeed
                // Example: with maxSpeed 10, a value of 9 becomes 10, and the next click toasts.
                if (speed < activity.maxSpeed) {
                    activity.balanceSpeed = speed + 1
                    activity.notifySpeedChanged()
                    holder.vibrate()
                } else {
                    activity.showToast("已达最大播放间隔")
                    holder.cancelPress()
                }
            }
        }
    }
}
