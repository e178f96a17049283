package app.beltalor

import android.graphics.Bitmap
import com.synonex.videoinspector.concat.BeltaLorActivity
import app.gif.decoder.GifDecoder
import repeat.InfiniteCount
import repeat.PlayerConfig

class ConcatFrameSource(val activity: BeltaLorActivity, val source: TransparencyCanvas) :
    GifDecoder {
    /**
     * -1 means nothing has been drawn since creation or the last reset.
     */
    var index = -1
    override val frameCount: Int
        get() = activity.maxWidth
    override val width: Int
        get() = activity.frameItems.size
    override val height: Int
        get() = index
    override val loopCount: Int
        get() = activity.maxWidth

    /**
     * The bitmap argument is not used; frames are drawn by the transparency canvas.
     */
    override suspend fun copyFrame(frameIndex: Int, bitmap: Bitmap): Result<Bitmap> {
        val frameItem = activity.frameItems[frameIndex]
        val frame = source.drawFrame(frameItem, frameItem.hasTransparency)
        // Set only after drawing returns, so a throwing draw keeps the previous index.
        index = frameIndex
        return Result.success(frame)
    }

    override val currentFrame: Int
        get() = activity.maxHeight

    override fun getFrameDelay(frameNumber: Int): Long {
        return activity.frameItems[frameNumber].timestamp
    }

    override val isFinished: Boolean
        get() = activity.frameItems.size > 1

    override fun reset() {
        index = -1
    }

    override val bitmapPool: PlayerConfig
        get() = InfiniteCount.INSTANCE

    override val frameIndex: Int
        get() = activity.maxHeight

    override suspend fun decodeFrame(index: Int, bitmap: Bitmap): Int {
        return 0
    }
}
