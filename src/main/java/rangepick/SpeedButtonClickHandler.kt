package rangepick

import android.view.View
import app.media.Logger
import com.synonex.videoinspector.video.VideoFrameRangePickLayout
import com.synonex.videoinspector.view.YYTextView

/**
 * One speed button of the range picker: a click makes [speedTimes] the frame-interval factor of
 * the frame player (0.5 plays twice as fast, 4.0 four times slower), highlights the button and
 * refreshes the frame-count/duration label, whose duration follows the factor.
 */
class SpeedButtonClickHandler(
    private val layout: VideoFrameRangePickLayout,
    private val button: YYTextView,
    private val speedTimes: Float,
) : (View) -> Unit {

    override fun invoke(view: View) {
        Logger.logInfo("VideoRangePicker", "play speed times:$speedTimes")
        layout.binding.framePlayView.playSpeedTimes = speedTimes
        layout.highlightSelected(button)
        layout.updateRangeText()
    }
}
