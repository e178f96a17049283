package actions

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.animation.refreshRange
import app.media.Logger
import com.synonex.videoinspector.video.FramePlayView
import com.synonex.videoinspector.video.VideoFrameRangePickLayout
import kotlinx.coroutines.launch

/**
 * Click on the range-pick frame player (the tree selects kind 13 only): a tap while frames are
 * being rendered pauses playback; a tap while paused resumes from the paused frame, or, when no
 * paused sequence is left, plays the selected range again from its start. Taps within the
 * layout's debounce window are ignored.
 */
class LayoutClickAction(
    private val kind: Int,
    private val layout: VideoFrameRangePickLayout,
    private val playView: FramePlayView,
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (layout.timeSlotTool.isDoubleClick()) return
        val scope = (layout.context as AppCompatActivity).lifecycleScope
        if (playView.rendering && !playView.paused) {
            Logger.logInfo("VideoRangePicker", "pause preview")
            scope.launch { playView.awaitRendering() }
        } else if (playView.resumePreview()) {
            // Nothing was paused: the range is played again from its start.
            scope.launch { refreshRange(playView, layout) }
        }
    }
}
