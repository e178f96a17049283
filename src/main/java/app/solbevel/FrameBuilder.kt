package app.solbevel

import android.graphics.Bitmap

/**
 * Turns a decoded GIF frame into the bitmap that is saved. This base passes the frame through
 * as it is; the decoder's bitmap is reused for the next frame, so recycle leaves it alone.
 * DimensionItem rescales instead.
 */
internal open class FrameBuilder {
    open fun build(bitmap: Bitmap): Bitmap = bitmap

    open fun recycle(bitmap: Bitmap) {
    }
}
