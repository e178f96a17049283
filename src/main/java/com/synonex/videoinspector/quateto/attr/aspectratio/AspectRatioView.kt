/*
 * A view that draws one aspect-ratio chip: a rounded box whose width keeps the ratio at the view's
 * height and shows the ratio's picture count, plus an overlay drawn while pressed. setRatio waits
 * for a measured height. updateRatio then renders both bitmaps and sets the parent's width.
 * onMeasure and onDraw use the stored width and bitmaps.
 */
package com.synonex.videoinspector.quateto.attr.aspectratio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import androidx.core.view.updateLayoutParams
import androidx.media3.common.util.c_2
import activityresult.AppContext
import app.aspect2.AspectRatio
import com.synonex.videoinspector.R
import font.FontLoader
import app.util2.AppUtils

class AspectRatioView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet
) : View(context, attrs, 0) {

  private var ratioWidth: Int = 0
  private var ratioText: String = ""
  private var ratioBitmap: Bitmap? = null
  private var backgroundBitmap: Bitmap? = null
  @JvmField var pressed: Boolean = false

  /**
   * Without a measured height the bitmaps cannot be sized, so both branches wait for the next
   * layout and try again.
   */
  fun setRatio(ratio: AspectRatio) {

    if (measuredHeight > 0) {
      updateRatio(ratio)
    } else {
      if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
        // No layout is pending, so the ratio is applied again once a later layout has run.
        doOnNextLayout {
          setRatio(ratio)
        }
      } else {
        doOnNextLayout {
          setRatio(ratio)
        }
      }
    }
  }


  fun updateRatio(ratio: AspectRatio) {
    val viewHeight = measuredHeight
    ratioText = ratio.size.toString()

    AppUtils.v("AspectRatioView_${hashCode()}_$ratioText", "update ratio")

    // The width keeps the ratio at the current height: a 40px view with a 16:9 size gives 40 / 9 *
    // 16 = 71.1, which is truncated to 71.
    ratioWidth = (viewHeight.toFloat() / ratio.size.height * ratio.size.width).toInt()

    val totalWidth = ratioWidth
    // corner radius of 2dp
    val cornerRaius = 2 * AppContext.instance.context.resources.displayMetrics.density

    val bitmap = Bitmap.createBitmap(totalWidth, viewHeight, Bitmap.Config.ARGB_8888)
    var canvas = Canvas(bitmap)
    var p = c_2.m(true)
    p.color = context.getColor(if(ratio.selected) R.color.base_color_b2 else R.color.base_color_b3)
    val dest = RectF(0f, 0f, ratioWidth.toFloat(), viewHeight.toFloat())
    canvas.drawRoundRect(dest, cornerRaius, cornerRaius, p)

    p.typeface = FontLoader.getTypeface()
    p.color = context.getColor(if(ratio.selected) R.color.base_color_d2 else R.color.base_color_d1)
    // 10.5sp
    p.textSize = 10.5f * AppContext.instance.context.resources.displayMetrics.scaledDensity
    val name = ratio.picCount.toString()
    val textDest = RectF(dest)
    val width = p.measureText(name, 0, name.length)
    textDest.right = width
    textDest.bottom = p.descent() - p.ascent()
    // center the text inside the ratio box
    textDest.left += (dest.width() - textDest.right) / 2f
    textDest.top += (dest.height() - textDest.bottom) / 2f
    canvas.drawText(name, textDest.left, textDest.top - p.ascent(), p)

    canvas.setBitmap(null)
    // This second bitmap has the same size and holds a plain rounded box in base_color_d4, which
    // onDraw paints over the chip while pressed.
    val mb = Bitmap.createBitmap(
        dest.width().toInt(), dest.height().toInt(),
        Bitmap.Config.ARGB_8888
    )
    canvas = Canvas(mb)

    p = c_2.m(true)
    p.color = context.getColor(R.color.base_color_d4)
    canvas.drawRoundRect(dest, cornerRaius, cornerRaius, p)

    canvas.setBitmap(null)
    backgroundBitmap = mb
    ratioBitmap = bitmap

    // The redraw is posted 80 ms later, and only if the view still has a height.
    if(measuredHeight > 0){
      postDelayed({
        invalidate()
      }, 80L)
    }

    val msg = "new dimension:${ratioWidth}x${viewHeight}"
    AppUtils.v("AspectRatioView_${hashCode()}_$ratioText", msg)

    (this.parent as ViewGroup).updateLayoutParams {
      this.width = totalWidth
    }
  }


  companion object {

    const val DEFAULT_WIDTH = 0
  }

  /**
   * Nothing is drawn until updateRatio has created the bitmaps.
   */
  override fun onDraw(c: Canvas) {
    super.onDraw(c)
    val bitmap = ratioBitmap ?: return
    c.drawBitmap(bitmap, 0f, 0f, null)

    if(!pressed) return
    val bg = backgroundBitmap ?: return
    c.drawBitmap(bg, 0f, 0f, null)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    // Before the first updateRatio, ratioWidth is 0 and the normal measurement stands.
    if(ratioWidth > 0){
      setMeasuredDimension(ratioWidth, measuredHeight)
    }
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    // Only ACTION_DOWN changes pressed here, and the event still goes on to View's own handling.
    if(event.action == MotionEvent.ACTION_DOWN){
      pressed = true
      invalidate()
    }
    return super.onTouchEvent(event)
  }

}
