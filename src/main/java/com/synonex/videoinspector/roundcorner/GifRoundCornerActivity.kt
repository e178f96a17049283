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
import android.view.View
import app.artwork.SwitchLambda
import app.roundcorner.RoundCornerPurchaseFlow

class GifRoundCornerActivity : BaseProducingActivity(R.layout.gif_round_corner) {

    var color: Int = 0
    var ratio = 1.0f
    var cornerRadius: Int = 0
    var roundEnabled = false

    /** Smallest corner radius offered; SwitchLambda kind 15 sets it from the GIF width (at least 1). */
    var minCornerRadius = 1.0f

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


    /**
     * Runs once the picked GIF is shown; the work is SwitchLambda kind 15: it sets minCornerRadius
     * from the GIF width, launches the radius slider / buttons setup for this file, hooks the resume
     * event and hides the loading dialog.
     */
    fun onFramesPrepared(file: PickFile) {
        SwitchLambda(15, this, file).invoke()
    }

    /**
     * The produce button: exports the picked GIF with the corners of the drawable on screen behind
     * the free-trial / purchase gate (RoundCornerPurchaseFlow builds the RoundCornerTask). A running
     * producer is cancelled first, and taps before the GIF is shown do nothing.
     */
    fun mergeHorizontal(view: View) {
        if (clickGuard.isDoubleClick()) return
        val file = pickedFile ?: return
        val drawable = binding.gifPresenter.artDrawable ?: return
        producer?.cancelJob()
        val flow = RoundCornerPurchaseFlow(this, file, drawable)
        producer = flow
        flow.launchVipCheck(false)
    }

    override fun onPickFile(inputFile: PickFile) {
        // Colors are applied before the load starts, so the surface background is set before any
        // frame shows.
        applyColorSettings()


        // Plays without end, and tapping the play page toggles playback.
        GifPresentView.loadFile(
            binding.gifPresenter,
            inputFile.tempFile,
            lifecycle,
            binding.playIndicator,
            {
                onFramesPrepared(inputFile)
            },
            // No error callback (mask bit 16). A tap on the play page toggles playback through
            // the GifPhotoView itself (bindGifDrawable), the same as togglePlayback().
            null,
            InfiniteCount.INSTANCE, null, null, 16 or 64 or 128
        )

        d_2.o(binding.btnProduce, this::mergeHorizontal)


    }

}
