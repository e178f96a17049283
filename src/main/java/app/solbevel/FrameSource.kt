/*
 * Adapts the activity's extracted frames to GifDecoder so players can read them as a frame source.
 * copyFrame ignores the passed bitmap and goes through loadFrame, which takes the frame from a
 * FramePreloader and remembers it with its index. Sizes come from the activity's gifWidth and
 * gifHeight.
 */
package app.solbevel

import android.graphics.Bitmap
import com.synonex.videoinspector.reverse.BaseExtractFramesActivity
import app.gif.decoder.GifDecoder
import gif.parse.GifDescriptor
import repeat.InfiniteCount
import repeat.PlayerConfig

internal abstract class FrameSource(activity: BaseExtractFramesActivity, gifDescriptor: GifDescriptor) : GifDecoder {
    var bitmap: Bitmap? = null
    var currentIndex: Int = -1
    /**
     * Built at construction, so the preloader snapshots the activity's frames list then.
     */
    val preloader: FramePreloader = FramePreloader(activity)
    val activity: BaseExtractFramesActivity
    val gifDescriptor: GifDescriptor

    init {
        this.activity = activity
        this.gifDescriptor = gifDescriptor
    }

    override suspend fun copyFrame(index: Int, bitmap: Bitmap?): Any? {
        return this.loadFrame(index)
    }

    /**
     * Does no decoding; returns 0 for any index and bitmap.
     */
    override suspend fun decodeFrame(ignoredIndex: Int, bitmap: Bitmap): Any {
        return 0
    }

    override fun getFrameHeight(): Int {
        return this.activity.gifHeight
    }

    /**
     * True only with at least two frames; a single extracted frame gives false.
     */
    override fun isFinished(): Boolean {
        return this.activity.frames.size > 1
    }

    // As the players read a frame source (GifFrameDecoder's sense): the count of the extracted
    // frames, and the GIF's size, which ExtractFramesJob keeps in gifWidth and gifHeight.
    override fun getFrameCount(): Int {
        return this.activity.frames.size
    }

    override fun getWidth(): Int {
        return this.activity.gifWidth
    }

    /**
     * Only the index is reset; the held bitmap and the preloader's state are kept.
     */
    override fun reset() {
        this.currentIndex = -1
    }

    override fun getBitmapPool(): PlayerConfig {
        return InfiniteCount.INSTANCE
    }

    override fun getHeight(): Int {
        return this.activity.gifHeight
    }

    override fun getOutputHeight(): Int {
        return this.activity.gifHeight
    }

    suspend fun loadFrame(index: Int): Bitmap? {
        val frame = this.preloader.takeFrame(index)
        this.bitmap = frame
        this.currentIndex = index
        return frame
    }

    override fun getOutputWidth(): Int {
        return this.activity.gifWidth
    }
}
