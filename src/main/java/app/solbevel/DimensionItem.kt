package app.solbevel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.bumptech.glide.Glide

/**
 * Frame builder for a GIF whose output size differs from its source size: each frame is drawn,
 * filtered, into a pooled bitmap of the output size. The saved bitmap goes back to the pool.
 */
internal class DimensionItem(
    context: Context,
    private val srcWidth: Int,
    private val srcHeight: Int,
    private val dstWidth: Int,
    private val dstHeight: Int
) : FrameBuilder() {
    private val pool = Glide.get(context).bitmapPool
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
    private val srcRect = Rect(0, 0, srcWidth, srcHeight)
    private val dstRect = Rect(0, 0, dstWidth, dstHeight)

    override fun build(bitmap: Bitmap): Bitmap {
        val target = pool.get(dstWidth, dstHeight, Bitmap.Config.ARGB_8888)
        // Pooled bitmaps may hold old pixels; clear them so transparent areas stay transparent.
        target.eraseColor(0)
        Canvas(target).drawBitmap(bitmap, srcRect, dstRect, paint)
        return target
    }

    override fun recycle(bitmap: Bitmap) {
        pool.put(bitmap)
    }
}
