package app.animation

import com.synonex.videoinspector.video.FramePlayView
import com.synonex.videoinspector.video.PreviewableRangeSeekBar
import app.util2.AppUtils

// Shows the frame at the given index, then clears the seek bar's playing marker.
suspend fun seekPreview(
    playView: FramePlayView,
    startIndex: Int,
    seekBar: PreviewableRangeSeekBar
) {
    playView.showFrame(startIndex, null, 0)
    // The tag is FramePlayView, so these entries sort with that view's own logs.
    AppUtils.logInfo("FramePlayView", "tweak range move:$startIndex")
    seekBar.setPlayingProgress(-1)
}
