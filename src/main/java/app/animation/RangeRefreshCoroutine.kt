/*
 * Waits for rendering, syncs the play view's range from the seek bar, restarts the preview, then
 * selects the leftLabel tab.
 */
package app.animation

import com.synonex.videoinspector.video.FramePlayView
import com.synonex.videoinspector.video.VideoFrameRangePickLayout

suspend fun refreshRange(
    playView: FramePlayView,
    layout: VideoFrameRangePickLayout
) {
    playView.awaitRendering()
    playView.updateRangeFromSeekBar()
    playView.startPreview()
    VideoFrameRangePickLayout.selectTab(layout, layout.binding.leftLabel)
}
