/*
 * Waits for rendering, syncs the range from the seek bar, then moves the layout frame view's start
 * index forward. It then restarts the preview and selects the stateText tab.
 */
package app.animation

import com.synonex.videoinspector.video.FramePlayView
import com.synonex.videoinspector.video.VideoFrameRangePickLayout

suspend fun nudgeRange(
    playView: FramePlayView,
    layout: VideoFrameRangePickLayout
) {
    playView.awaitRendering()
    playView.updateRangeFromSeekBar()
    val binding = layout.binding
    // For example, with start 10 and end 110 the start becomes 10 + 90 = 100, and the end is left
    // unchanged.
    val range = binding.framePlayView
    // Move the start forward by 90% of the current range length.
    range.lastStartIndex += ((range.lastEndIndex - range.lastStartIndex) * 0.9f).toInt()
    playView.startPreview()
    VideoFrameRangePickLayout.selectTab(layout, binding.stateText)
}
