/*
 * Turns a picked GIF into a video. onPickFile loads the GIF's temp file into the preview view
 * together with its callbacks, then wires the b button. The mutable fields hold the conversion
 * settings that the update methods display: a percentage measured against totalFrames, the repeat
 * count, and a duration that doubles in head_reverse mode and is multiplied by repeatCount.
 */
package com.synonex.videoinspector.norlavo

import android.media.MediaCodecInfo
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.GifToVideoBinding
import com.synonex.videoinspector.gif.GifPresentView
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.reart.BaseProducingActivity
import gifclick.GifToVideoClickListener
import app.ellavan.ActionLambda
import app.upgrade.TaggedAction
import app.beltalor.ViewBindingFactory
import repeat.InfiniteCount
import viewbinding.ViewBindingProperty
import kotlin.math.roundToInt

class GifToVideoActivity : BaseProducingActivity(R.layout.gif_to_video) {

    val binding: GifToVideoBinding by ViewBindingProperty(ViewBindingFactory(19))

    @JvmField
    var frameCount: Int = 0

    @JvmField
    var durationMs: Long = 0

    @JvmField
    var totalFrames: Float = 0f

    @JvmField
    var reverseMode: String = "head"

    @JvmField
    var repeatCount: Int = 1

    /**
     * Integer division, so the starting interval is 333 ms.
     */
    @JvmField
    var frameIntervalMs: Int = 1000 / 3

    @JvmField
    var codecInfo: MediaCodecInfo? = null

    @JvmField
    var playbackSpeed: Int = 1

    override fun onPickFile(file: PickFile) {
        val presentView = binding.i
        presentView.setSurfaceBackgroundColor(getColor(2131099823))
        val onLoaded = ActionLambda(4, this, presentView, file)
        GifPresentView.loadFile(
            presentView,
            file.tempFile,
            lifecycle,
            binding.l,
            onLoaded,
            TaggedAction(16, this),
            InfiniteCount.INSTANCE,
            null,
            null,
            0
        )

        com.bumptech.glide.d_2.o(binding.b, GifToVideoClickListener(this, 1))
    }

    fun updateFrameIntervalText(frames: Int, originalFrames: Int) {
        binding.p.text = frames.toString()
        binding.o.text = originalFrames.toString()
        // totalFrames must be set before this runs. At 0 the Float division gives Infinity, or NaN
        // for 0 frames, and roundToInt throws on NaN. For example, 150 against 300 shows 50%.
        val percent = (frames / totalFrames * 100).roundToInt()
        binding.s.text = "$percent%"
    }

    /**
     * Shows the output size [width] x [height] and the width as a percentage of the GIF width
     * (totalFrames), e.g. 200 of 400 shows 50%.
     */
    fun updateProgress(width: Int, height: Int) = updateFrameIntervalText(width, height)

    fun updateRepeatText() {
        // Shows the count in the form 重复：N次; for example, repeatCount 2 gives 重复：2次.
        binding.t.text = "重复：" + repeatCount + "次"
    }

    companion object {
        @JvmStatic
        fun updateDurationText(activity: GifToVideoActivity) {
            // playing forward and then backward doubles the length
            val duration = if (activity.reverseMode == "head_reverse") activity.durationMs * 2 else activity.durationMs
            // Example: 1500 ms in head_reverse mode with repeatCount 3 passes 1500 * 2 * 3 = 9000
            // to the formatter; in any other mode it passes 4500.
            activity.binding.u.text = "视频时长：" + com.bumptech.glide.c_2.p(duration * activity.repeatCount)
        }
    }
}
