/*
 * Handles Boolean activity results for ArtworkMainFragment, where mode chooses between applying a
 * crop and applying a frame discard; a false result does nothing in either case. The crop path
 * fits the play view to AppState.tempRect and resets the frame loader's cached frames for the new
 * bounds. It then restarts the preview and relabels the crop entry with the kept area. The discard
 * path rebuilds the frame list without AppState.selectedFrames and stores it in
 * AppState.selectedAltFrames. It then clears the play view's pause state, launches a
 * FrameListLoader preview job and refreshes the speed views. Both paths rely on AppState already
 * holding the crop rect, video info or frame selection.
 */
package app.artwork

import androidx.activity.result.ActivityResultCallback
import com.synonex.videoinspector.artwork.ArtworkMainFragment
import controls.SpeedViews
import frames.FrameInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.media.Logger
import app.media.ScreenUtils
import config.ExecutorConfig

/**
 * ArtworkMainFragment 的裁剪结果（mode 0）与排除帧结果（其他 mode）回调
 */
class ArtworkResultCallback(
    val value: Any?,
    val fragment: ArtworkMainFragment,
    val mode: Int,
) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when (mode) {
            0 -> {
                result as Boolean
                val bState = AppState.videoInfo
                Logger.i("ArtworkMainFragment", "receive crop result:$result")
                if (result) {
                    // computeMinHeight supplies the height limit passed to fitSize.
                    val defaultHeight = fragment.computeMinHeight()
                    val cropRect = AppState.tempRect
                    val cropWidth = cropRect.width()
                    val cropHeight = cropRect.height()
                    // For a start frame rotated 90 degrees, the height limit and screen width swap
                    // places in the fitSize call.
                    val videoSize = if (AppState.isRotated90(AppState.startFrame)) {
                        ExecutorConfig.fitSize(cropWidth, cropHeight, defaultHeight, ScreenUtils.getScreenSize(fragment.context).x)
                    } else {
                        ExecutorConfig.fitSize(cropWidth, cropHeight, ScreenUtils.getScreenSize(fragment.context).x, defaultHeight)
                    }

                    val playView = fragment.binding.k
                    fragment.applyPlayerSize(
                        playView, videoSize, defaultHeight,
                    )
                    // Every cached frame loses its bitmap and is marked unloaded before the bounds
                    // change, so frames loaded for the old crop are not reused.
                    val loader = playView.frameLoader
                    if (loader != null) {
                        loader.frames.forEach {
                            it.bitmap = null
                            it.isLoaded = false
                        }
                        loader.bounds = cropRect
                    }
                    // Reset before startPreview so the restarted preview is not limited to
                    // resuming a paused frame.
                    playView.shouldOnlyResumePausedFrame = false
                    playView.startPreview()

                    val newWidth = cropWidth
                    val newHeight = cropHeight
                    // The crop is compared with the original frame size in AppState.videoInfo; a
                    // crop equal to the full frame counts as not clipped.
                    val isClipped = newWidth != bState.frameWidth || newHeight != bState.frameHeight
                    val originWidth = bState.frameWidth
                    val originHeight = bState.frameHeight
                    Logger.i("ArtworkMainFragment", "new frame:${newWidth}x${newHeight} vs ${originWidth}x${originHeight}")
                    // b is the crop entry (its click opens the crop tool); it shows the crop share.
                    fragment.binding.b.run {
                        text = if (isClipped) {
                            // Kept area as a share of the original: cropping 1920x1080 to 960x1080
                            // gives 1036800 / 2073600 * 100 = 50.0, shown with one decimal.
                            val percent = (newWidth * newHeight).toFloat() / (originHeight * originWidth) * 100
                            "裁剪：${String.format("%.01f", percent)}%"
                        } else {
                            "裁剪"
                        }
                        // The entry is marked selected only while a real crop is set.
                        isSelected = isClipped
                    }
                }
            }

            else -> {
                result as Boolean
                Logger.i("ArtworkMainFragment", "receive discard result:$result")
                if (result) {
                    // The ObjectRef lets the tip text chosen in either branch reach
                    // FrameTipCallback afterwards.
                    val tipMsg = Ref.ObjectRef<String>()
                    // before is the list from AppState.pickFrames(false); AppState.selectedFrames
                    // holds the frames marked for discard.
                    val before = AppState.pickFrames(false)
                    val selectFrames = AppState.selectedFrames
                    // An empty selection restores the full list and clears the alternate list,
                    // with a tip giving the restored count.
                    val selectedFrames = if (selectFrames.isEmpty()) {
                        tipMsg.element = "帧数已恢复为${before.size}帧～"
                        AppState.selectedAltFrames.clear()
                        before
                    } else {
                        var idx = 0
                        // Kept frames are copied with indexes renumbered from 0. With frame 1 of
                        // frames 0 to 3 selected, frames 0, 2 and 3 become indexes 0, 1 and 2,
                        // each keeping its disposalMethod, timestampUs and file.
                        val afterDiscard = ArrayList<FrameInfo>(before.size - selectFrames.size)
                        for (frame in before) {
                            if (!AppState.selectedFrames.contains(frame)) {
                                afterDiscard.add(with(frame as FrameInfo) { FrameInfo(idx++, disposalMethod, timestampUs, file) })
                            }
                        }
                        tipMsg.element = "已排除${AppState.selectedFrames.size}帧，请确认播放效果～"
                        AppState.selectedAltFrames = afterDiscard
                        afterDiscard
                    }
                    Logger.i("ArtworkMainFragment", "frame pick count before ${before.size} vs ${selectedFrames.size}")
                    val playView = fragment.binding.k
                    val status = FrameTipCallback(1, playView, tipMsg)
                    Logger.i("ArtworkPlayView", "clear pause")
                    // Clearing the saved list and the pause flags makes the new job play the new
                    // list from its start instead of resuming the old one.
                    playView.pausedPreviewFrameList = null
                    playView.paused = false
                    playView.shouldOnlyResumePausedFrame = false
                    // Any running playback is paused before the new job is launched.
                    playView.pauseIfPlaying()
                    // FrameListLoader runs as the job body with the new list and a mode-1
                    // FrameTipCallback holding the tip text.
                    playView.launchPreviewJob(
                        FrameListLoader(playView, selectedFrames, status, null) as suspend CoroutineScope.() -> Unit,
                    )
                    // The speed views are refreshed after the frame list changes.
                    SpeedViews.refresh(fragment)
                    SpeedViews.showPlaySpeed(fragment, playView.playSpeed)
                }
            }
        }
    }
}
