/*
 * Plays a GIF by copying decoded frames from a GifDecoder into one shared bitmap, which subclasses
 * draw in drawFrame. frameState.currentFrame is the cursor for both timed playback in
 * loadNextFrame and manual stepping in showNextFrame and showPreviousFrame. Each path then calls
 * prepareToDraw and onFrameShown and sets the optional SeekBar to a 1-based position.
 */
package app.gif

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.widget.SeekBar
import app.gif.decoder.GifDecoder
import app.media.Logger
import gif.parse.GifDescriptor
import repeat.FixedCount
import repeat.InfiniteCount
import repeat.PlayerConfig

abstract class GifFrameRenderer(
    val gifDrawable: GifDescriptor,
    val frameProvider: GifDecoder,
    val currentBitmap: Bitmap
) {
    var progressBar: SeekBar? = null

    val frameState = FrameState(0)

    open fun drawFrame(canvas: Canvas) {}

    open fun pauseDisplay() {
        gifDrawable.graphicControl!!.cancelLoads()
    }

    open fun resumeDisplay() {
        gifDrawable.graphicControl!!.advanceSuppressed = false
    }

    /**
     * Returns the shown frame's delay for the caller to wait. The loop counter rises only on the
     * last frame under FixedCount, for example index 9 of 10 frames.
     */
    open suspend fun loadNextFrame(): Long {
        val nextFrameIndex = nextFrameIndex()
        frameProvider.copyFrame(nextFrameIndex, currentBitmap)
        currentBitmap.prepareToDraw()
        onFrameShown()
        if (getLoopStrategy() is FixedCount && nextFrameIndex == frameProvider.frameCount - 1) {
            frameState.loopCount = frameState.loopCount + 1
        }
        progressBar?.progress = nextFrameIndex + 1
        val frameDelay = frameProvider.getFrameDelay(nextFrameIndex)
        // a zero delay falls back to 32
        if (frameDelay == 0L) {
            return 32L
        }
        return frameDelay
    }

    open fun onFrameShown() {}

    /**
     * Until the decoder reports isFinished, playback is held to one pass by FixedCount(1). After
     * that, a non-null frameState.displaying wins, and otherwise the decoder's bitmapPool is used.
     */
    fun getLoopStrategy(): PlayerConfig {
        return if (frameProvider.isFinished) {
            frameState.displaying as PlayerConfig? ?: frameProvider.bitmapPool
        } else {
            FixedCount(1)
        }
    }

    /**
     * A FixedCount finishes once loopCount reaches its count. InfiniteCount never finishes, and
     * any other strategy counts as finished at once.
     */
    fun isLoopFinished(): Boolean {
        val loopStrategy = getLoopStrategy()
        return if (loopStrategy is FixedCount) {
            if (frameState.loopCount >= loopStrategy.count){
                    Logger.d("gifdrawable", "reach loop count:" + frameState.loopCount)
            }
            (frameState.loopCount >= loopStrategy.count)
        } else loopStrategy !is InfiniteCount
    }

    /**
     * currentFrame keeps growing and only the returned index wraps: with 10 frames, currentFrame 9
     * becomes 10 and index 0 is returned.
     */
    open fun nextFrameIndex(): Int = (++frameState.currentFrame % frameProvider.frameCount)

    suspend fun showNextFrame() {
        // Unlike nextFrameIndex, this stores the wrapped index back into currentFrame.
        val nextIndex = (frameState.currentFrame + 1) % frameProvider.frameCount
        Logger.d("gifdrawable", "nextIndex:$nextIndex ${frameState.currentFrame}")
        frameProvider.copyFrame(nextIndex, currentBitmap)
        frameState.currentFrame = nextIndex
        currentBitmap.prepareToDraw()
        onFrameShown()
        progressBar?.progress = nextIndex + 1
    }

    suspend fun showPreviousFrame() {
        val frameCount = frameProvider.frameCount
        val currentFrameIndex = frameState.currentFrame
        val remainder = currentFrameIndex % frameCount
        // Wraps backwards: with 10 frames, currentFrame 0 gives 9 and currentFrame 12 gives 1.
        val prevIndex = (if (remainder > 0) remainder else frameCount) - 1
        Logger.d("gifdrawable", "prevIndex:$prevIndex $currentFrameIndex")
        val frame = frameProvider.decodeFrame(prevIndex, currentBitmap) as Int
        frameState.currentFrame = frame
        currentBitmap.prepareToDraw()
        onFrameShown()
        progressBar?.progress = frame + 1
    }

    /**
     * FILL stretches the decoder's width and height to outputWidth and outputHeight, scaling each
     * axis on its own, so the aspect ratio can change.
     */
    fun createFrameMatrix(): Matrix {
        val matrix = Matrix()
        matrix.setRectToRect(
            RectF(0f, 0f, frameProvider.width.toFloat(), frameProvider.height.toFloat()),
            RectF(0f, 0f, frameProvider.outputWidth.toFloat(), frameProvider.outputHeight.toFloat()),
            Matrix.ScaleToFit.FILL
        )
        return matrix
    }

}
