package app.layout

import android.util.Size
import android.util.SizeF
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Aspect-ratio fitting used by the editing screens: scales a source size so that it fits inside
 * a bounding size while keeping its proportions (the bound is touched on at least one side).
 * Callers that only shrink check for overflow themselves before calling.
 */
object RangeLayoutCalc {

    /** Pixel version: a 400x200 source in a 100x100 bound gives 100x50. Sides are at least 1. */
    @JvmStatic
    fun fit(width: Int, height: Int, maxWidth: Int, maxHeight: Int): Size {
        if (width <= 0 || height <= 0) return Size(maxWidth, maxHeight)
        val scale = min(maxWidth / width.toFloat(), maxHeight / height.toFloat())
        return Size((width * scale).roundToInt().coerceAtLeast(1), (height * scale).roundToInt().coerceAtLeast(1))
    }

    /** Float version for drawable and clip-rect sizes. */
    @JvmStatic
    fun fit(width: Float, height: Float, maxWidth: Float, maxHeight: Float): SizeF {
        if (width <= 0f || height <= 0f) return SizeF(maxWidth, maxHeight)
        val scale = min(maxWidth / width, maxHeight / height)
        return SizeF(width * scale, height * scale)
    }
}
