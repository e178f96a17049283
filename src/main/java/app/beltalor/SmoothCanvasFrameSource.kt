/*
 * Draws the frame through the canvas matrix, then passes it and a pooled bitmap of the page size
 * to Smooth.a and returns the pooled bitmap; consume puts that bitmap back into the pool.
 */
package app.beltalor

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.schokoladenbrown.Smooth

class SmoothCanvasFrameSource(val params2: BeltaLorAlignPage): CanvasFrameSource(params2) {
    val pool = Glide.get(params2.activity).bitmapPool

    override suspend fun renderFrame(frameIndex: Int): Bitmap {
        val bit = drawFrame(frameIndex)
        val new = pool.get(params2.size.width, params2.size.height, Bitmap.Config.ARGB_8888)
        Smooth.a(bit, new)
        return new
    }

    override fun consume(bitmap: Bitmap) {
        pool.put(bitmap)
    }
}
