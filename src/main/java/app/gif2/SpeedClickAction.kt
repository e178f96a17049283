/*
 * Changes the photo view's playback speed on click and refreshes the speed label. It shows a toast
 * instead when the speed already equals the limit.
 */
package app.gif2

import android.view.View
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.gif.GifPhotoView
import com.synonex.videoinspector.gif.GifPresentView

class SpeedClickAction(
    private val photo: GifPhotoView,
    private val speedLimit: Float,
    private val ctx: BaseActivityKt,
    private val pv: GifPresentView,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val speed = photo.getSpeed()
                if (speed == speedLimit) ctx.showToast("速度已是最慢")
                else {
                    // Kind 0 multiplies by 1.5 but never above speedLimit, e.g. with a limit of
                    // 2.5 a speed of 2.0 stops at 2.5. Only exact equality with the limit triggers
                    // the toast.
                    photo.setSpeed(Math.min(speedLimit, speed * 1.5f))
                    pv.updateSpeedLabel(ctx)
                }
            }
            else -> {
                val speed = photo.getSpeed()
                if (speed == speedLimit) ctx.showToast("速度已是最快")
                else {
                    // Other kinds halve the speed but not below speedLimit, e.g. 1.0 becomes 0.5
                    // with a limit of 0.25.
                    photo.setSpeed(Math.max(speedLimit, speed * 0.5f))
                    pv.updateSpeedLabel(ctx)
                }
            }
        }
    }
}
