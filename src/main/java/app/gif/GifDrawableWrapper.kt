package app.gif

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import app.gif.decoder.GifDecoder
import app.gif.decoder.GifFrameDecoder
import app.jallerio.SliderDrawer
import gif.parse.GifDescriptor

/**
 * Base of the GIF preview drawables bound to a GifPhotoView. It decodes each frame into a
 * source-sized bitmap and draws it scaled to the output size through [matrix]; subclasses change
 * how a frame is drawn, how long it stays, and what is refreshed when it changes.
 */
open class GifDrawableWrapper(
    val descriptor: GifDescriptor,
    frameDecoder: GifFrameDecoder,
) : GifFrameRenderer(
    descriptor,
    frameDecoder,
    // getWidth/getFrameHeight are the source frame size of GifFrameDecoder.
    Bitmap.createBitmap(frameDecoder.getWidth(), frameDecoder.getFrameHeight(), Bitmap.Config.ARGB_8888)
) {
    @JvmField
    val decoder: GifDecoder = frameDecoder

    /** Maps the source frame onto the output size (getOutputWidth x getOutputHeight of the decoder). */
    @JvmField
    val matrix: Matrix = Matrix().apply {
        setRectToRect(
            RectF(0f, 0f, frameDecoder.getWidth().toFloat(), frameDecoder.getFrameHeight().toFloat()),
            RectF(0f, 0f, frameDecoder.getOutputWidth().toFloat(), frameDecoder.getOutputHeight().toFloat()),
            Matrix.ScaleToFit.FILL
        )
    }

    /** Set by the GIF progress screen: paints the progress bar over each previewed frame. */
    @JvmField
    var sliderDrawer: SliderDrawer? = null

    private val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)

    override fun drawFrame(canvas: Canvas) {
        draw(canvas)
    }

    /** Draws the current frame at output size, with the progress bar when one is set. */
    open fun draw(canvas: Canvas) {
        canvas.drawBitmap(currentBitmap, matrix, paint)
        val drawer = sliderDrawer ?: return
        val frameCount = decoder.getFrameCount()
        if (frameCount > 0) {
            val shown = frameState.currentFrame % frameCount + 1
            drawer.drawProgress(canvas, shown / frameCount.toFloat(), decoder.getOutputWidth(), decoder.getOutputHeight())
        }
    }

    override suspend fun loadNextFrame(): Long = loadInterval()

    /** Loads the next frame and returns how long it stays on screen. */
    open suspend fun loadInterval(): Long = loadFrame()

    /** Loads the next frame into the current bitmap; returns the frame's own delay (32 ms when it has none). */
    suspend fun loadFrame(): Long = super.loadNextFrame() ?: DEFAULT_DELAY

    override fun onFrameShown() {
        onUpdate()
    }

    /** Called after each frame change. */
    open fun onUpdate() {
        refreshPhotoView()
    }

    /** Asks the view showing this drawable to redraw; the base has no view of its own. */
    open fun refreshPhotoView() {}

    /** Stops the frame loads running ahead of playback. */
    open fun stop() {
        pauseDisplay()
    }

    /** Lets go of the decoder state so the next play starts from frame 0. */
    open fun release() {
        decoder.reset()
    }

    companion object {
        const val DEFAULT_DELAY = 32L
    }
}
