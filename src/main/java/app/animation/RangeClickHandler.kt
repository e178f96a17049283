/*
 * Each click launches one range coroutine in the lifecycle scope: mode 0 builds a
 * NudgeRangeEndAction, mode 1 runs refreshRange, and any other mode runs nudgeRange.
 */
package app.animation

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.synonex.videoinspector.video.FramePlayView
import com.synonex.videoinspector.video.VideoFrameRangePickLayout
import kotlinx.coroutines.launch

class RangeClickHandler(
    private val scope: LifecycleCoroutineScope,
    private val playView: FramePlayView,
    private val rangeLayout: VideoFrameRangePickLayout,
    private val mode: Int
) : (View) -> Unit {
    /**
     * Every click starts a new coroutine, and coroutines from earlier clicks keep running.
     */
    override fun invoke(it: View) {
        when (mode) {
            0 -> scope.launch { NudgeRangeEndAction(playView, rangeLayout) }
            1 -> scope.launch { refreshRange(playView, rangeLayout) }
            else -> scope.launch { nudgeRange(playView, rangeLayout) }
        }
    }
}
