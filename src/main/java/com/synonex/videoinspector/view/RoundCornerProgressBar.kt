/*
 * Draws a pill-shaped outline and, inside it, a filled pill whose length follows a progress
 * between 0 and 1. Stroke width, gap, colors and starting progress come from styled attributes,
 * each defaulting to 0, and setProgress and setProgressColor redraw.
 */
package com.synonex.videoinspector.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.FloatRange
import com.synonex.videoinspector.common.R

class RoundCornerProgressBar(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0, 0) {

    private val backgroundPaint = Paint()
    private val progressPaint = Paint()
    private val strokeWidth: Float
    private val progressGap: Float
    private var progressValue: Float
    val progress: Float
        get() = progressValue
    private var progressColor: Int

    @Suppress("unused")
    fun setProgressColor(color: Int) {
        progressPaint.color = color
        progressColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        // The outline is inset by half the stroke so the full stroke stays inside the view; a
        // corner radius of half the height makes the ends round. Only start and end padding are
        // applied.
        canvas.drawRoundRect(strokeWidth / 2 + paddingStart, strokeWidth / 2, width - paddingEnd - strokeWidth / 2, height - strokeWidth / 2, radius, radius, backgroundPaint)
        canvas.save()
        val left = strokeWidth + progressGap + paddingStart
        // The fill starts after the stroke and the gap; with width 200, no padding, stroke 2 and
        // gap 3, left is 5 and the track is 190, so progress 0.5 ends at 100.
        canvas.drawRoundRect(
            left,
            strokeWidth + progressGap,
            (width - paddingStart - paddingEnd - 2 * strokeWidth - 2 * progressGap) * progress + left,
            height - strokeWidth - progressGap,
            radius, radius, progressPaint
        )
        canvas.restore()
    }

    /**
     * The range is only an annotation; the value is stored as given.
     */
    fun setProgress(@FloatRange(from = 0.0, to = 1.0) value: Float) {
        progressValue = value
        invalidate()
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.popupAttrs)
        strokeWidth = typedArray.getDimension(R.styleable.popupAttrs_show_popupWindow_button_fan_in_popup, 0f)
        val strokeColor = typedArray.getColor(R.styleable.popupAttrs_popupAttrs_show_polka_dot_rounded_corner_container_expanding_popup, 0)
        progressGap = typedArray.getDimension(R.styleable.popupAttrs_overlay_shadow_popup, 0f)
        progressColor = typedArray.getColor(R.styleable.popupAttrs_popupAttrs_animation_key_line_history_popup, 0)
        progressValue = typedArray.getFloat(R.styleable.popupAttrs_chg_edit_text_multiple_lines_around_in_popup, 0f)
        typedArray.recycle()
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeWidth = strokeWidth
        backgroundPaint.color = strokeColor
        backgroundPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.FILL
        progressPaint.color = progressColor
        progressPaint.isAntiAlias = true
    }
}
