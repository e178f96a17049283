package app.size

import android.util.Size

/**
 * Size of a source image of this width and [srcHeight] scaled to fit the canvas while keeping
 * its aspect ratio (frame type 111 of the frame management page): the limiting side fills the
 * canvas, the other is scaled in proportion, never below 1 px. For example 100x50 on a 300x300
 * canvas gives 300x150, and 400x800 gives 150x300.
 */
fun Int.calculateCanvasSize(srcHeight: Int, canvasWidth: Int, canvasHeight: Int): Size {
    val srcWidth = this
    require(srcWidth > 0 && srcHeight > 0 && canvasWidth > 0 && canvasHeight > 0) {
        "fundamental:${srcWidth}x${srcHeight} canvas:${canvasWidth}x${canvasHeight}"
    }
    val scale = minOf(canvasWidth.toFloat() / srcWidth, canvasHeight.toFloat() / srcHeight)
    val width = (srcWidth * scale).toInt().coerceIn(1, canvasWidth)
    val height = (srcHeight * scale).toInt().coerceIn(1, canvasHeight)
    return Size(width, height)
}
