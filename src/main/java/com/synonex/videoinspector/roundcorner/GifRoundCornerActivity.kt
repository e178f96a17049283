package com.synonex.videoinspector.roundcorner

import android.app.Activity
import android.view.ViewGroup
import app.colorpick.ColorArrays
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.GifRoundCornerBinding
import com.synonex.videoinspector.gif.GifPresentView
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.reart.BaseProducingActivity
import repeat.InfiniteCount
import viewbinding.ViewBindingProperty

class GifRoundCornerActivity : BaseProducingActivity(R.layout.gif_round_corner) {

    var color: Int = 0
    var ratio = 1.0f
    var cornerRadius: Int = 0
    var roundEnabled = false

    val binding by ViewBindingProperty { activity: Activity ->
        GifRoundCornerBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }

    fun applyColorSettings() {
        binding.run {
            gifPresenter.setSurfaceBackgroundColor(color)
            colorPanelView.also {
                // The panel border is the chosen color shaded by -0.325, while the fill is the
                // color itself.
                it.setBorderColor(ColorArrays.shade(color, -0.325))
                it.setColor(color)
            }
        }

    }


    override fun onPickFile(inputFile: PickFile) {
        // Colors are applied before the load starts, so the surface background is set before any
        // frame shows.
        applyColorSettings()


        // Plays without end, and tapping the play page toggles playback.
        GifPresentView.launchLoad(
            presenter = binding.gifPresenter,
            originFile = inputFile.tempFile,
            lifecycle = lifecycle,
            lastPlaying = binding.playIndicator,
            preparedCallback = {
                onFramesPrepared(inputFile)
            },
            playPageClickCallback = {
                togglePlayback()
            },
            repeatMode = InfiniteCount.INSTANCE
        )

        d_2.o(binding.btnProduce, this::mergeHorizontal)


    }

}
