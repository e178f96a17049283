/*
 * Plays a picked GIF in a preview and lets the user set a playback speed value, shown in a label
 * between two arrow icons. onPickFile loads the file into the preview and wires the save button to
 * startCreateGif. After balanceSpeed changes, notifySpeedChanged must run so the label, the arrow
 * tints and the preview all refresh. The arrows use activeColor and inactiveColor, which start at
 * 0 until they are assigned.
 */
package com.synonex.videoinspector.norsadex

import app.ellavan.ActionLambda
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.GifNorsaDexBinding
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.reart.BaseProducingActivity
import app.media.Logger
import viewbinding.ViewBindingProperty
import android.view.View
import app.solbevel.PurchaseProducingTask
import com.synonex.videoinspector.gif.GifPresentView
import repeat.InfiniteCount

class GifNorsaDexActivity : BaseProducingActivity(R.layout.gif_speed_balance) {

    /**
     * Starts at 0, which is below minSpeed, so until it is set the left arrow gets inactiveColor.
     */
    var balanceSpeed = 0L
    var lastChangeTime = 0L
    var pendingUpdate = false

    /**
     * Set by notifySpeedChanged and never cleared in this class; once it is true, the result label
     * uses the primary color instead of the normal text color.
     */
    var speedChanged = false

    var activeColor = 0
    var inactiveColor = 0

    internal val binding by ViewBindingProperty(GifNorsaDexBinding::bind)

    var minSpeed = 1L
    var maxSpeed = 1000L

    /**
     * Refreshes the label and tints, flags the speed as changed and asks the GIF view to render
     * again so it picks up the new balanceSpeed.
     */
    internal fun notifySpeedChanged(){
        updateSpeedViews()
        speedChanged = true
        binding.preview.gifView.requestRender()
        Logger.logInfo("GifSpBalancePage","change balance speed:$balanceSpeed")
    }

    override fun onPickFile(pickFile: PickFile) {
        val preview = binding.preview
        preview.setSurfaceBackgroundColor(getColor(R.color.gif_surface_background))
        // The frame interval is read from balanceSpeed by the view's SpeedPositionLoader on every
        // frame, so later speed changes apply.
        GifPresentView.loadFile(preview,
            pickFile.tempFile, lifecycle, binding.loading,
            { preview.gifView.startPlaying(); ActionLambda(8, preview, this, pickFile).invoke() },
            {}, InfiniteCount.INSTANCE, null, null, 0)
        d_2.o(binding.save, this::startCreateGif)
    }

    /**
     * The save click: starts the speed-balance producer for the picked file behind the purchase
     * gate. A previous producer is cancelled first, so only one runs; repeat taps are ignored.
     */
    fun startCreateGif(view: View) {
        if (clickGuard.isDoubleClick()) return
        val file = pickedFile ?: return
        Logger.logInfo("GifSpBalancePage", "click start balance speed:$balanceSpeed")
        producer?.cancelJob()
        val task = PurchaseProducingTask(this, file)
        producer = task
        task.launchVipCheck(false)
    }

    internal fun updateSpeedViews(){
        binding.result.run {
            text = balanceSpeed.toString()
            setTextColor(if (speedChanged) getColor(R.color.primary) else getColor(R.color.text))
        }
        // Each arrow dims at its bound: with balanceSpeed 1 the left icon is inactive, and with
        // 1000 the right one is.
        binding.left.setColorFilter(if (balanceSpeed>minSpeed)  activeColor else inactiveColor)
        binding.right.setColorFilter(if (balanceSpeed<maxSpeed) activeColor else inactiveColor)
    }

}
