/*
 * Draws a round swatch split down the middle: the left half in firstColor and the right half in
 * secondPaint's color. The halves sit on a grey ring, and also on a tiled transparent_bg bitmap
 * when firstColor is not fully opaque. onMeasure makes the view square from its width,
 * onSizeChanged works out the inset arc rectangle once per size, and onDraw only reads those
 * bounds. Each setter stores its value and invalidates, so the next onDraw copies the value into
 * the paints.
 */
package com.synonex.videoinspector.view

import activityresult.AppContext
import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.media3.common.util.c_2
import com.synonex.videoinspector.R

class TwoColorPanelView(context: Context?, attrs: AttributeSet?) :
        View(context, attrs, 0) {
    private val clipBounds = Rect()
    private val arcBounds = RectF()

    @ColorInt
    private var borderColor = Color.parseColor("#6E6E6E")

    @ColorInt
    internal var firstColor = Color.BLACK
    /**
     * Ring thickness in pixels, scaled by screen density; at density 2.0 it is 1.46 px.
     */
    private val borderWidth = 0.73f * AppContext.instance.context.getResources().displayMetrics.density
    private val borderPaint = c_2.m(true)
    private val firstColorPaint = c_2.m(true)
    internal val secondPaint = Paint()
    private val shaderPaint: Paint

    init {
        // Requires a non-null context and a BitmapDrawable resource; if either is missing,
        // construction throws here.
        val drawable = AppCompatResources.getDrawable(context!!, R.drawable.transparent_bg) as BitmapDrawable?
        val shader = BitmapShader(drawable!!.bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        shaderPaint = Paint()
        shaderPaint.setShader(shader)
        shaderPaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        borderPaint.color = borderColor
        firstColorPaint.color = firstColor

        // The radius comes from the width alone, which equals the height because onMeasure forces
        // a square.
        val halfW = measuredWidth / 2
        if (borderWidth > 0) {
            canvas.drawCircle(measuredWidth / 2f, measuredHeight / 2f, halfW.toFloat(), borderPaint)
        }
        if (Color.alpha(firstColor) < 255) {
            canvas.drawCircle(measuredWidth / 2f, measuredHeight / 2f, halfW - borderWidth, shaderPaint)
        }

        // Angles run clockwise from the x axis, so 90° (bottom) sweeping 180° fills the left half,
        // and 270° (top) sweeping 180° fills the right half; arcBounds is inset by borderWidth,
        // which leaves the outer ring visible.
        canvas.drawArc(arcBounds, 90f, 180f, true, firstColorPaint)
        canvas.drawArc(arcBounds, 270f, 180f, true, secondPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipBounds.left = paddingLeft
        clipBounds.right = w - paddingRight
        clipBounds.top = paddingTop
        clipBounds.bottom = h - paddingBottom
        // For a 100 px view with no padding and borderWidth 1.46, the arcs fill 1.46 to 98.54 on
        // both axes.
        arcBounds.set(
                clipBounds.left.toFloat() + borderWidth,
                clipBounds.top.toFloat() + borderWidth,
                clipBounds.right.toFloat() - borderWidth,
                clipBounds.bottom.toFloat() - borderWidth,
        )
    }

    /**
     * 设置边框颜色
     * @param value 待设置的颜色值
     */
    fun setBorderColor(value: Int) {
        borderColor = value
        invalidate()
    }

    /**
     * 设置第一个颜色
     * @param value 待设置的颜色值
     */
    fun setFirstColor(@ColorInt value: Int) {
        firstColor = value
        invalidate()
    }

    /**
     * 设置第二个颜色
     * @param color 待设置的颜色值
     */
    fun setSecondColor(@ColorInt color: Int) {
        secondPaint.color = color
        invalidate()
    }

    fun getBorderColor(): Int {
        return borderColor
    }

    fun getColor(): Int {
        return firstColor
    }
}
