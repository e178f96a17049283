/*
 * renderFrame has the page's frame provider copy a frame and returns it, throwing on failure;
 * consume is an empty hook for subclasses.
 */
package app.beltalor

import android.graphics.Bitmap

open class FrameSource(val params: BeltaLorAlignPage) {
    open suspend fun renderFrame(frameIndex: Int): Bitmap {
        @Suppress("UNCHECKED_CAST")
        return (params.frameProvider.copyFrame(frameIndex, params.currentBitmap) as Result<Bitmap>).getOrThrow()
    }

    open fun consume(bitmap: Bitmap) { }
}
