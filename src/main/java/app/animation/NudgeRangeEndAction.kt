/*
 * Waits for rendering to finish and syncs the range from the seek bar, then cuts the end index
 * back and restarts the preview with the right label selected.
 */
package app.animation

import com.synonex.videoinspector.video.FramePlayView
import com.synonex.videoinspector.video.VideoFrameRangePickLayout

internal class NudgeRangeEndAction(
    private val view: FramePlayView,
    private val layout: VideoFrameRangePickLayout
) {

    suspend operator fun invoke() {
        view.awaitRendering()
        view.updateRangeFromSeekBar()
        with(layout) {
            // shrink the played range to its first tenth
            with(binding.framePlayView) {
                // Example: start 20 and end 120 give 100 frames, delta 10, new end 30; with fewer
                // than 10 frames delta is 0 and the end falls onto the start.
                val frameCount = lastEndIndex - lastStartIndex
                val THRESHOLD = 0.1f
                val delta = (frameCount * THRESHOLD).toInt()
                lastEndIndex = lastStartIndex + delta
            }
            view.startPreview()
            VideoFrameRangePickLayout.selectTab(
                this, binding.rightLabel
            )
        }
    }
}
