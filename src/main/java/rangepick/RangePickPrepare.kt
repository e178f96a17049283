package rangepick

import android.view.View
import app.media.Logger
import com.synonex.videoinspector.video.VideoRangePickActivity

/**
 * Shows the extraction stage of the range pick screen while the first extraction runs on the
 * picker's executor: the progress ring, restarted from zero, and the bottom bar with its labels.
 * VideoFrameRangePickLayout.initPicker hides them again once the frames are there and the picker
 * rows are shown.
 */
fun VideoRangePickActivity.prepareRangePick() {
    Logger.i("VideoRangePicker", "prepare range pick")
    with(binding.rangePickLayout.binding) {
        ringProgressView.resetProgress()
        ringProgressView.visibility = View.VISIBLE
        bottomBar.visibility = View.VISIBLE
        bottomLeftText.visibility = View.VISIBLE
        bottomRightText.visibility = View.VISIBLE
    }
}
