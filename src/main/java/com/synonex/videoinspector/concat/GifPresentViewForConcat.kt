package com.synonex.videoinspector.concat

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.lifecycle.Lifecycle
import com.synonex.videoinspector.R
import com.synonex.videoinspector.gif.GifPhotoView
import com.synonex.videoinspector.gif.GifPresentView
import app.beltalor.ConcatFrameSource
import app.beltalor.FrameDrawable
import app.beltalor.TransparencyCanvas
import gif.parse.GifDescriptor
import repeat.PlayerConfig
import app.jallerio.SliderDrawer

/**
 * The context must be a BeltaLorActivity; the cast in initPresenter throws otherwise.
 */
class GifPresentViewForConcat(context: Context, attrs: AttributeSet) : GifPresentView(context, attrs, 0) {
    var frameSource: ConcatFrameSource? = null
    override fun initPresenter(
        descriptor: GifDescriptor,
        viewLc: Lifecycle,
        seekbar: SeekBar?,
        config: PlayerConfig?,
        slider: SliderDrawer?
    ) {
        val activity = context as BeltaLorActivity
        val view = findViewById<GifPhotoView>(R.id.gifView)!!
        val transCanvas = TransparencyCanvas(activity)
        val frameSource = ConcatFrameSource(activity, transCanvas)
        this.frameSource = frameSource
        val drawable = FrameDrawable(
            descriptor, frameSource, transCanvas,
            view, transCanvas.buffers[transCanvas.currentIndex]
        )
        view.bindGifDrawable(drawable, viewLc, seekbar, config)
    }

    suspend fun changeDrawable() {
        // Does nothing until a frame source has been set by initPresenter or applyAspectRatio.
        val frameSource = this.frameSource ?: return
        val photoView = gifView
        val wasPlaying = photoView.isPlayJobActive
        if (wasPlaying) {
            hideCoverIfReady()
        }
        photoView.stopPlayback()
        // The index must point into frameItems; the -1 set after an aspect change would throw
        // here.
        val item = frameSource.activity.frameItems[frameSource.index]
        frameSource.source.drawFrame(item, true)
        // Restores the earlier state: playback resumes only if it was running, otherwise just the
        // frame is redrawn.
        if (wasPlaying) {
            photoView.resumePlay()
        } else {
            photoView.invalidate()
        }
    }
}
