/*
 * Renders each frame onto one of two canvas-sized buffers in turn, centring it and, when asked,
 * drawing a background under it first. The background is the activity's solid color, or a
 * checkered tile that is built once and cached. Both buffers are sized from the activity's canvas
 * size at construction, so that size must be set before this object is made.
 */
package app.beltalor

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import androidx.appcompat.content.res.AppCompatResources
import com.synonex.videoinspector.R
import com.synonex.videoinspector.concat.BeltaLorActivity
import app.util2.AppUtils

class TransparencyCanvas(val activity: BeltaLorActivity) : android.graphics.Canvas() {

    /**
     * Index of the buffer last drawn to as the result. FIRST_INDEX means buffer 0.
     */
    var currentIndex = FIRST_INDEX
    var tileBitmap: Bitmap? = null

    // two buffers drawn in turn
    val buffers = Array(2) {
        val width = activity.canvasWidth
        val height = activity.canvasHeight
        val config = Bitmap.Config.ARGB_8888
        Bitmap.createBitmap(width, height, config)
    }

    suspend fun drawFrame(frame: FrameItem, drawableTransparency: Boolean): Bitmap {
        val frameBitmap = frame.page.strategy.renderFrame(frame.index)
        // Takes the buffer not used last time: currentIndex 0 gives 1 and anything else gives 0,
        // so the returned buffers alternate 1, 0, 1 and so on.
        val targetIndex = if (currentIndex != FIRST_INDEX) FIRST_INDEX else 1
        val targetBuffer = buffers[targetIndex]

        setBitmap(targetBuffer)

        // With a background, both buffers receive the same background and frame, and the canvas
        // stays bound to the older one. Without it, the frame is drawn over whatever the target
        // buffer already held, with no clear.
        if (drawableTransparency) {
            drawTransparencyTile()
            drawCentered(frameBitmap)

            val previousIndex = currentIndex
            currentIndex = targetIndex
            setBitmap(buffers[previousIndex])
            drawTransparencyTile()
            drawCentered(frameBitmap)
        } else {
            drawCentered(frameBitmap)
            currentIndex = targetIndex
        }

        frame.loadBitmap(frameBitmap)

        return targetBuffer
    }

    /**
     * Offsets are half the size difference: an 800-wide canvas and a 600-wide bitmap give x = 100.
     * A larger bitmap gets a negative offset and is cropped evenly on both sides.
     */
    fun drawCentered(source: Bitmap) {
        drawBitmap(
            source,
            (activity.canvasWidth - source.width) * 0.5f,
            (activity.canvasHeight - source.height) * 0.5f,
            null,
        )
    }

    fun drawTransparencyTile() {
        val colorBg = activity.backgroundColor

        if (colorBg != 0) {
            drawColor(colorBg)
            return
        }

        val tile = tileBitmap
        if (tile != null && !tile.isRecycled) {
            drawBitmap(tile, 0f, 0f, null)
        } else {
            val drawable = AppCompatResources.getDrawable(activity, R.drawable.bg_alpha_tile)
            if (drawable is BitmapDrawable) {
                val width = activity.canvasWidth
                val height = activity.canvasHeight

                // RGB_565 has no alpha channel, which suits an opaque checkerboard and uses half
                // the memory of ARGB_8888.
                val draw = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                val tempctx = Canvas(draw)
                val paint = Paint()

                val repeat = Shader.TileMode.REPEAT

                paint.shader = BitmapShader(drawable.bitmap, repeat, repeat)
                tempctx.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

                // The tile is cached at canvas size, so later calls draw it with a single bitmap
                // copy until it is recycled.
                tileBitmap = draw
                tempctx.setBitmap(null)
                draw.prepareToDraw()
                drawBitmap(draw, 0f, 0f, null)

                AppUtils.logInfo("BeltaLorPage", "made transparency tile")
            } else {
                drawColor(colorBg)
            }
        }
    }

    companion object {

        const val FIRST_INDEX = 0
    }
}
