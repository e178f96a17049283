package androidx.media3.exoplayer.audio

import app.animation.ExtractDoneRunnable
import app.frames.FrameExtractor
import com.synonex.videoinspector.video.VideoFrameRangePickLayout

/**
 * Runs on the range picker's executor (kind 1, the only kind the tree builds): extracts the
 * picker's video again from timeMs, after startExtraction has reset the counters and raised the
 * task id. The extractor is stored on the picker first so a stop (terminate) can cancel it; the
 * task id is handed through to every frame so frames of older tasks are told apart.
 */
class c_2(
    private val layout: VideoFrameRangePickLayout,
    private val timeMs: Long,
    private val kind: Int
) : Runnable {

    override fun run() {
        val uri = layout.videoUri ?: return
        val extractor = FrameExtractor(layout)
        layout.frameExtractor = extractor
        var completed = false
        try {
            extractor.extract(uri, timeMs, false, layout.taskId)
            completed = !extractor.cancelled
        } catch (e: Throwable) {
            layout.reportError("extract from $timeMs failed:${e.message}", e)
        }
        // A finished extraction posts ExtractDoneRunnable itself; after a stop or a failure it is
        // posted here, so the in-progress flag is cleared and a pending restart can run.
        if (!completed) {
            layout.post(ExtractDoneRunnable(layout, 0))
        }
    }
}
