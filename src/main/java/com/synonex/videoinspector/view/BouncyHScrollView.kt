/*
 * Horizontal scroll view that lets content overscroll up to 50 dp past either horizontal edge,
 * whatever limit the caller passes, while vertical overscroll is passed through unchanged.
 */
package com.synonex.videoinspector.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

open class BouncyHScrollView : HorizontalScrollView {
    /**
     * Computed once from the screen density; at density 3 this is 150 px.
     */
    private val bounceDistance = (resources.displayMetrics.density * 50).toInt() // 弹性范围（像素）

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    final override fun overScrollBy(
        deltaX: Int, deltaY: Int,
        scrollX: Int, scrollY: Int,
        scrollRangeX: Int, scrollRangeY: Int,
        maxOverScrollX: Int, maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean {
        // 仅在水平方向增加弹性边界
        return super.overScrollBy(
            deltaX, deltaY, scrollX, scrollY,
            scrollRangeX, scrollRangeY, bounceDistance, maxOverScrollY, isTouchEvent
        )
    }
}
