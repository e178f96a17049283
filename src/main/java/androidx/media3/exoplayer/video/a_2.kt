package androidx.media3.exoplayer.video

import com.synonex.videoinspector.video.VideoFrameRangePickLayout

/**
 * Posted to the range picker's UI thread after each extracted frame (kind 2, the only kind the
 * tree builds). A frame of a superseded task, or one arriving after a stop, changes nothing;
 * otherwise the progress ring shows the share of the permitted frames saved so far.
 * timeUs is the frame's position in the video.
 */
class a_2(
    private val layout: VideoFrameRangePickLayout,
    private val taskId: Int,
    private val kind: Int,
    private val timeUs: Long
) : Runnable {

    override fun run() {
        if (taskId != layout.taskId || layout.terminated) return
        val total = layout.permitExtractFrameCount
        // A count of 0 or less means no limit is known yet, so the ring is left as it is.
        if (total > 0) {
            layout.binding.ringProgressView.setProgress(layout.extractedCount.toFloat() / total)
        }
    }
}
