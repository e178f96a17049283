/*
 * Once prior rendering finishes, launches a seek preview at index, then clears the pause, syncs
 * the range from the seek bar and adjusts the frame cache.
 */
package app.animation

import com.synonex.videoinspector.video.FramePlayView
import com.synonex.videoinspector.video.PreviewableRangeSeekBar

suspend fun applyRange(
    playView: FramePlayView,
    index: Int,
    seekBar: PreviewableRangeSeekBar
) {
    playView.awaitRendering()
    playView.launchRendering {
        seekPreview(playView, index, seekBar)
    }
    playView.clearPause()
    playView.updateRangeFromSeekBar()
    playView.frameCache.adjustRange()
}
