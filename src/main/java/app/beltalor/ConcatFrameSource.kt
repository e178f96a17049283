/*
 * Presents the activity's frameItems as a decoder: count, sizes and delays read the activity's
 * list and canvas size, and frames are drawn on demand by the transparency canvas.
 */
package app.beltalor

import android.graphics.Bitmap
import com.synonex.videoinspector.concat.BeltaLorActivity
import app.gif.decoder.GifDecoder
import repeat.InfiniteCount
import repeat.PlayerConfig

class ConcatFrameSource(val activity: BeltaLorActivity, val source: TransparencyCanvas) :
    GifDecoder {
    /**
     * Last index passed to copyFrame; -1 before any copy and after reset.
     */
    var index = -1
    override fun getFrameCount(): Int = activity.frameItems.size
    override fun getWidth(): Int = activity.canvasWidth
    override fun getHeight(): Int = activity.canvasHeight
    override fun getOutputWidth(): Int = activity.canvasWidth

    /**
     * Ignores the passed bitmap and returns whatever drawFrame produced for that item.
     */
    override suspend fun copyFrame(frameIndex: Int, bitmap: Bitmap): Result<Bitmap> {
        val frameItem = activity.frameItems[frameIndex]
        val frame = source.drawFrame(frameItem, frameItem.cached)
        index = frameIndex
        return Result.success(frame)
    }

    override fun getOutputHeight(): Int = activity.canvasHeight

    /**
     * The item's timestamp is returned unchanged as the delay.
     */
    override fun getFrameDelay(frameNumber: Int): Long {
        return activity.frameItems[frameNumber].timestamp
    }

    override fun isFinished(): Boolean = activity.frameItems.size > 1

    override fun reset() {
        index = -1
    }

    override fun getBitmapPool(): PlayerConfig = InfiniteCount.INSTANCE

    override fun getFrameHeight(): Int = activity.canvasHeight

    override suspend fun decodeFrame(index: Int, bitmap: Bitmap): Int {
        return 0
    }
}
