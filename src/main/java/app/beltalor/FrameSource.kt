package app.beltalor

import android.graphics.Bitmap

open class FrameSource(val params: AppState) {
    open suspend fun renderFrame(frameIndex: Int): Bitmap {
        // Decodes into params.currentBitmap; a failed result is rethrown by getOrThrow.
        return params.frameProvider.copyFrame(frameIndex, params.currentBitmap).getOrThrow()
    }

    open fun consume(bitmap: Bitmap) { }
}
