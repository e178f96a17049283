/*
 * Hosts a GIF preview for adding a progress bar. onPickFile loads the picked file's temp copy into
 * gifPresentView with no seek bar and passes InfiniteCount.INSTANCE and a SliderDrawer to
 * loadFile. The public color, size and firstEnter fields can be read and written from outside.
 * updateColorPanel draws panelColor and fillColor into the color panel, while stopPreview and
 * resumePlayback stop and restart the GIF's play job around setting changes.
 */
package com.synonex.videoinspector.gifprogress

import android.view.ViewGroup
import app.colorpick.ColorArrays
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.GifAppendProgressBinding
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.reart.BaseProducingActivity
import app.jallerio.GifProgressClickListener
import app.jallerio.ThumbInfo
import app.jallerio.SliderDrawer
import app.ellavan.ActionLambda
import com.synonex.videoinspector.gif.GifPresentView
import repeat.InfiniteCount
import app.upgrade.TaggedAction
import viewbinding.ViewBindingProperty

class GifProgressActivity : BaseProducingActivity(R.layout.gif_append_progress) {

    internal val binding: GifAppendProgressBinding by ViewBindingProperty { activity: GifProgressActivity ->
        GifAppendProgressBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }
    @JvmField
    var progressController: ThumbInfo? = null

    @JvmField
    var panelColor: Int = 0
    @JvmField
    var baseColor: Int = 0
    /**
     * Drawn as the color panel's second paint by updateColorPanel.
     */
    var fillColor: Int = 0
    var pickedColor: Int = 0

    @JvmField
    var strokeWidth: Float = 0f
    @JvmField
    var brushSize: Float = 0f
    @JvmField
    var zoomLevel: Float = 0f
    @JvmField
    var opacity: Float = 0f

    @JvmField
    var firstEnter: Boolean = true

    override fun onPickFile(file: PickFile) {
        // The same SliderDrawer instance goes to both ActionLambda and loadFile, so both work on
        // one drawer.
        val progressDrawer = SliderDrawer(this)

        with(binding) {
            gifPresentView.setSurfaceBackgroundColor(getColor(R.color.colorGifSetCanvas))
            GifPresentView.loadFile(
                gifPresentView,
                file.tempFile,
                lifecycle,
                null,
                ActionLambda(3, this@GifProgressActivity, file, progressDrawer),
                TaggedAction(15, this@GifProgressActivity),
                InfiniteCount.INSTANCE,
                progressDrawer,
                null, 0
            )
        }

        // Set after loading has been started, with GifProgressClickListener given 1 as its second
        // argument.
        d_2.o(binding.actionButton, GifProgressClickListener(this@GifProgressActivity, 1))
    }

    fun updateColorPanel() {
        val panel = binding.colorPanel
        // The border is panelColor passed through adjustBrightness with -0.325, while firstColor
        // takes panelColor unchanged.
        panel.setBorderColor(ColorArrays.adjustBrightness(panelColor, -0.325))
        panel.firstColor = panelColor
        panel.secondPaint.setColor(fillColor)
        // invalidate() makes the panel redraw with the colors just set; without it the change
        // would show only on the next redraw.
        panel.invalidate()
    }

    /**
     * Counterpart of resumePlayback, called after each setting change: the loop stops and the
     * current frame is redrawn, so it shows the progress bar with the new setting. A tap on the
     * GIF plays it again.
     */
    fun stopPreview() {
        val photoView = binding.gifPresentView.gifView
        photoView.cancelPlayJob()
        photoView.invalidate()
    }

    fun resumePlayback() {
        val photoView = binding.gifPresentView.gifView
        // The isPlayJobActive check keeps a call made during playback from calling resumePlay
        // again.
        if (!photoView.isPlayJobActive) {
            photoView.resumePlay()
        }
    }
}
