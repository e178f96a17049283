/*
 * Renders each frame through the base source, then redraws it under the page's frame matrix into
 * one reusable bitmap sized to the provider's output.
 */
package app.beltalor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color

open class CanvasFrameSource(params: BeltaLorAlignPage): FrameSource(params) {
    val matrix = params.createFrameMatrix()
    val canvas: Canvas
    val bitmap: Bitmap

    init {
        val reader = params.frameProvider
        val width = reader.outputWidth
        val height = reader.outputHeight
        val bit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        canvas = Canvas(bit)
        bitmap = bit
    }

    override suspend fun renderFrame(frameIndex: Int): Bitmap {
        return drawFrame(frameIndex)
    }

    protected suspend fun drawFrame(frameIndex: Int): Bitmap {
        val frame = super.renderFrame(frameIndex)
        // Cleared first so areas the transformed frame leaves uncovered don't keep the previous
        // frame's pixels.
        bitmap.eraseColor(Color.TRANSPARENT)
        val canvas = canvas
        val matrix = matrix
        // Save and restore keep the matrix from stacking onto the canvas across calls.
        val saveId = canvas.save()
        canvas.concat(matrix)
        try {
            canvas.drawBitmap(frame, 0F, 0F, null)
        } finally {
            canvas.restoreToCount(saveId)
        }
        // Every call returns this same bitmap, and the next call overwrites it.
        return bitmap
    }
}
