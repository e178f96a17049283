package app.animation

import app.media.Logger
import app.media.ScreenUtils
import com.synonex.videoinspector.video.VideoFrameRangePickLayout
import config.ExecutorConfig

/**
 * Playback policy of a FramePlayView (its frameCache): whether a range plays again from its start
 * once it has run out, and how the range moves when nudged. This base loops nothing and keeps the
 * range; the range picker installs RangeNudgeListener, which answers from its own controls.
 *
 * The companion keeps the range picker's state that outlives one screen (last range start, last
 * frame, the video popup's resume position) and re-fits its player after a layout change.
 */
open class VideoLayoutHelper {

    /** True when the range should start again after its last frame. */
    open fun isLoopPlay(): Boolean = false

    /** Moves the selected end of the range; this base has no range to move. */
    open fun adjustRange() {
    }

    /** Asked by the player at the end of a range: loop only when loop play is on. */
    fun isReady(): Boolean = isLoopPlay()

    companion object {
        private const val TAG = "VideoRangePicker"

        /** Start of the last picked range, in ms of the video. */
        @JvmField
        var lastRangeStartMs: Long = 0L

        /** Index of the last frame shown by the range player. */
        @JvmField
        var lastFrameIndex: Int = 0

        /** Position where the video popup stopped, so reopening it resumes there. */
        @JvmField
        var savedPositionMs: Long = 0L

        /**
         * Re-fits the frame player of [layout] to the room left after a layout change: the player
         * gets what remains of 75% of the screen height after the other rows, at the video's
         * aspect ratio, as when the picker was first set up. Does nothing before the video info is
         * known.
         */
        @JvmStatic
        fun recoverVideoLayout(layout: VideoFrameRangePickLayout) {
            val info = layout.videoInfo ?: return
            val binding = layout.binding
            val maxHeight = (ScreenUtils.getScreenSize(layout.context).y * 0.75).toInt()
            val height = maxHeight - binding.leftScrollView.height - binding.frameScrollView.height -
                binding.timelineScrollView.height - binding.previewSeekBar.height - binding.labelText.height
            val previewSize = ExecutorConfig.fitSize(info.frameWidth, info.frameHeight, layout.width, height)
            Logger.logInfo(TAG, "recover player dimension:$previewSize")
            val playView = binding.framePlayView
            val params = playView.layoutParams
            params.width = previewSize.width
            params.height = previewSize.height
            playView.layoutParams = params
            playView.targetWidth = previewSize.width
            playView.targetHeight = previewSize.height
        }
    }
}
