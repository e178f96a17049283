/*
 * Shrinks a single-line text view's font so its text fits the padded content area. Changes to
 * text, size, line limit, minimum or view dimensions call resizeText, which binary-searches pixel
 * sizes from minTextSize up to maxTextSize and applies the result through the superclass setter.
 * The setTextSize overrides only move the upper bound. A listener, if set, is cleared on the next
 * completed search.
 */
package com.synonex.videoinspector.view

import android.content.Context
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.home.AutoSizeTextRunnable
import app.home.AlarmsBindingHolder
import app.util2.AppUtils

class AutoResizeTextView : AppCompatTextView {
    private var minTextSize = 20 // pixels

    /**
     * Upper bound in pixels, taken from the view's text size when this field is initialized; no
     * probe is larger than one below it.
     */
    var maxTextSize = textSize.toInt() // pixels

    private var maxLines = 0

    /**
     * Stays false while the superclass constructor runs and calls overridden setters, so
     * resizeText returns early until the constructor body sets it.
     */
    private val sizeInitialized: Boolean

    private val textBounds = RectF()

    private val availableRect = RectF()

    private val textPaint = TextPaint(paint)

    var onTextSizeChangedListener: AlarmsBindingHolder? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        if (maxLines == 0) // take the limit the attrs applied, -1 when none
        maxLines = if (super.getMaxLines() == Int.MAX_VALUE) -1 else super.getMaxLines()

        sizeInitialized = true
    }

    fun resizeText()  {
        if (!sizeInitialized) return
        // Before the first measure this size is 0, and the empty-rect check below stops the
        // search.
        val availableHeight = measuredHeight - compoundPaddingBottom - compoundPaddingTop
        val availableWidth = measuredWidth - compoundPaddingLeft - compoundPaddingRight
        availableRect.right = availableWidth.toFloat()
        availableRect.bottom = availableHeight.toFloat()
        if (availableRect.isEmpty) return
        var lastGood = minTextSize
        var size = 0
        var high = maxTextSize - 1
        var low = lastGood
        // binary search for the largest text size that fits into the available rect
        while (low <= high) {
            // Midpoint via unsigned shift; with min 20 and max 40 the first probe is (20 + 39) >>>
            // 1 = 29.
            size = (low + high).ushr(1)
            textPaint.textSize = size.toFloat()
            val text = text.toString()
            // Any line limit other than 1, including -1 for unlimited, makes every search that
            // reaches a probe throw.
            if (maxLines != 1) {
                throw IllegalStateException("only single line supported")
            }
            // One line's font spacing is the height and the measured advance is the width, both
            // placed at the origin like the available rect.
            textBounds.bottom = textPaint.fontSpacing
            textBounds.right = textPaint.measureText(text)
            textBounds.offsetTo(0f, 0f)
            val comparison = if (availableRect.contains(textBounds)) -1 else 1
            when {
                // On a fit lastGood takes the current low bound and the search moves above size;
                // on a miss the search moves below size and lastGood becomes the new high, never
                // below minTextSize.
                comparison < 0 -> {
                    lastGood = low
                    low = size + 1
                }
                comparison > 0 -> {
                    high = size - 1
                    lastGood = maxOf(high, minTextSize)
                }
                else -> {
                    lastGood = size
                    break
                }
            }
        }
        val textSize:Float = lastGood.toFloat()
        val logTxt = "adjust textSize:$textSize rect width:${availableRect.width()} view width:${width}"
        AppUtils.logInfo("AutoResizeTxtView", logTxt)
        // The listener fires once: it is cleared first, then the button update is posted 60 ms
        // later. It must be an AlarmsBindingHolder, or the cast throws.
        onTextSizeChangedListener?.let {
            onTextSizeChangedListener = null
            val binding = (it as AlarmsBindingHolder).binding
            AppUtils.logInfo("HomeAlarms", "textSize:$textSize btn width:${binding.cacheCleanButton.width}")
            val task =AutoSizeTextRunnable(binding, textSize, it)
            binding.cacheCleanButton.postDelayed(task, 60)
        }
        // Calls the superclass setter directly, because this class's setTextSize overrides would
        // overwrite maxTextSize and start another search.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw || h != oldh) // resize text
            resizeText()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, after: Int) {
        super.onTextChanged(text, start, before, after)
        resizeText()
    }

    override fun setLineSpacing(add: Float, mult: Float) {
        super.setLineSpacing(add, mult)
    }

    override fun setLines(lines: Int) {
        super.setLines(lines)
        maxLines = lines
        resizeText()
    }

    override fun setMaxLines(maxlines: Int) {
        super.setMaxLines(maxlines)
        maxLines = maxlines
        resizeText()
    }

    /**
     * Treats size as pixels and stores it as the new upper bound instead of applying it.
     */
    override fun setTextSize(size: Float) {
        maxTextSize = size.toInt()
        resizeText()
    }

    fun setMinTextSize(minTextSize: Float) {
        this.minTextSize = minTextSize.toInt()
        resizeText()
    }

    override fun setSingleLine() {
        super.setSingleLine()
        maxLines = 1
        resizeText()
    }


    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        resizeText()
    }

    override fun setSingleLine(singleLine: Boolean) {
        super.setSingleLine(singleLine)
        maxLines = if (singleLine) 1 else -1
        resizeText()
    }

    override fun setTextSize(unit: Int, size: Float) {
        val r = resources
        maxTextSize = TypedValue.applyDimension(unit, size, r.displayMetrics).toInt()
        resizeText()
    }

    override fun getMaxLines(): Int {
        return maxLines
    }


}
