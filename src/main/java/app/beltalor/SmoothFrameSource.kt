/*
 * Takes the base frame without any matrix, passes it and a Glide-pooled bitmap of the page size to
 * Smooth.a, returns the pooled bitmap, and consume hands it back to the pool.
 */
package app.beltalor

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.schokoladenbrown.Smooth

class SmoothFrameSource(val params3: BeltaLorAlignPage): FrameSource(params3) {
    val pool = Glide.get(params3.activity).bitmapPool

    override suspend fun renderFrame(frameIndex: Int): Bitmap {
        val bit = super.renderFrame(frameIndex)
        val new = pool.get(params3.size.width, params3.size.height, Bitmap.Config.ARGB_8888)
        Smooth.a(bit, new)
        return new
    }

    override fun consume(bitmap: Bitmap) {
        pool.put(bitmap)
    }
}
