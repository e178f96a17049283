package com.synonex.videoinspector.reart

import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.GifReArtBinding
import com.synonex.videoinspector.gif.PickFile
import app.media.Logger
import app.gif3.GifReArtState
import repeat.InfiniteCount
import com.synonex.videoinspector.gif.GifPresentView
import viewbinding.ViewBindingProperty

class GifReArtActivity : BaseProducingActivity(R.layout.gif_re_art) {
    /**
     * The binding comes from the first child of the content frame, so that child must be the
     * gif_re_art root.
     */
    internal val binding: GifReArtBinding by ViewBindingProperty { activity: GifReArtActivity ->
        GifReArtBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }
    val controller = GifReArtState(this)
    var rotation: Int = 0
    var loopEnabled: Boolean = false
    var loopCount: Int = 0
    var targetLoopCount: Int = 0
    var activeTint: Int = 0
    var inactiveTint: Int = 0

    override fun onPickFile(file: PickFile) {
        val gifPresentView = binding.gifPresentView
        gifPresentView.setSurfaceBackgroundColor(getColor(R.color.colorPrimary))
        // The first callback refreshes both labels and the second finishes the activity.
        GifPresentView.loadFile(
            gifPresentView,
            file.tempFile,
            lifecycle,
            binding.progressView,
            { updateRotationText(); updateLoopCountText() },
            { finish() },
            InfiniteCount.INSTANCE,
            null, null, 0
        )
        d_2.o(binding.btnBack) { onBackPressed() }
    }

    fun updateRotationText() {
        val textView = binding.tvRotation
        textView.setText(rotation.toString() + "°")
        var colorRes = if (rotation == 0) R.color.deep_blue1 else R.color.text_primary
        textView.setTextColor(getColor(colorRes))
    }

    fun updateLoopCountText() {
        val textView: TextView = binding.tvLoopCount
        // loopCount 0 means infinite looping and is shown as text instead of a number.
        if (loopCount == 0) {
            textView.setText(R.string.infinite_loop)
        } else {
            textView.setText(loopCount.toString())
        }
        // A value equal to targetLoopCount uses deep_blue1, as rotation 0 does above. Other values
        // use text_primary.
        val colorRes = if (loopCount == targetLoopCount) R.color.deep_blue1 else R.color.text_primary
        textView.setTextColor(getColor(colorRes))
        // The tints mark the range 0..50: minus dims at 0 and plus dims at 50.
        binding.btnLoopMinus.setColorFilter(if (loopCount > 0) activeTint else inactiveTint)
        binding.btnLoopPlus.setColorFilter(if (loopCount < 50) activeTint else inactiveTint)
        val mainCtrl = "choosed loopCount:$loopCount"
        Logger.v("GifReArtPage", mainCtrl)
    }
}
