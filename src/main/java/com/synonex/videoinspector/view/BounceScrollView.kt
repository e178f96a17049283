package com.synonex.videoinspector.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * Vertical counterpart of [BouncyHScrollView]: a ScrollView that may be pulled up to 50 dp past
 * its top and bottom, and springs back when released.
 */
open class BounceScrollView : ScrollView {
    /**
     * 50 dp converted to pixels, for example 150 px at density 3.
     */
    private val bounceDistance = (resources.displayMetrics.density * 50).toInt()

    /** Told of every scroll move of the view, the pulls past the top or bottom included. */
    fun interface OnOverScrollListener {
        fun onOverScroll(scrollY: Int)
    }

    private var onOverScrollListener: OnOverScrollListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Replaces only the vertical overscroll limit with bounceDistance; the horizontal one is
     * passed through unchanged.
     */
    final override fun overScrollBy(
        deltaX: Int, deltaY: Int,
        scrollX: Int, scrollY: Int,
        scrollRangeX: Int, scrollRangeY: Int,
        maxOverScrollX: Int, maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean {
        return super.overScrollBy(
            deltaX, deltaY, scrollX, scrollY,
            scrollRangeX, scrollRangeY, maxOverScrollX, bounceDistance, isTouchEvent
        )
    }

    /** null stops the reports. */
    fun setOnOverScrollListener(listener: OnOverScrollListener?) {
        onOverScrollListener = listener
    }

    /**
     * Every move of ScrollView (drag, fling and the spring back) ends here through overScrollBy,
     * so the listener sees the position also while the view is pulled past its edges.
     */
    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        onOverScrollListener?.onOverScroll(scrollY)
    }
}
