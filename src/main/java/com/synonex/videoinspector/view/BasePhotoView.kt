package com.synonex.videoinspector.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.synonex.videoinspector.base.BaseActivityKt
import com.github.chrisbanes.photoview.PhotoView
import app.util2.AppUtils

abstract class BasePhotoView(context: Context, attrs: AttributeSet?, defStyle: Int) : PhotoView(context, attrs, defStyle) {

    /**
     * Widens the min or max scale when the target lies outside it, so zoomTo is not clamped. It
     * then zooms with animation around the view's midpoint.
     */
    fun zoomToScale(theScale: Float) {
        if (minimumScale > theScale) {
            AppUtils.logInfo("BaseGifView", "behind min:$minimumScale")
            minimumScale = theScale
        }
        if (theScale > maximumScale) {
            AppUtils.logInfo("BaseGifView", "exceed max:$maximumScale")
            maximumScale = theScale
        }
        val attacher = attacher
        attacher.zoomTo(theScale, attacher.view.width / 2f, attacher.view.height / 2f, true)
    }

    /**
     * Zoom scale, relative to the fit-center base, at which [drawable] fills the view's width;
     * 0 while the view or the drawable has no size yet.
     */
    fun widthScale(drawable: Drawable): Float {
        val base = baseScale(drawable)
        if (base == 0f) return 0f
        return (width - paddingLeft - paddingRight) / drawable.intrinsicWidth.toFloat() / base
    }

    /** Like [widthScale], for the view's height. */
    fun heightScale(drawable: Drawable): Float {
        val base = baseScale(drawable)
        if (base == 0f) return 0f
        return (height - paddingTop - paddingBottom) / drawable.intrinsicHeight.toFloat() / base
    }

    // The fit-center scale PhotoView applies before any zoom: the drawable fits inside the view.
    private fun baseScale(drawable: Drawable): Float {
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight
        if (viewWidth <= 0 || viewHeight <= 0 || drawableWidth <= 0 || drawableHeight <= 0) return 0f
        return minOf(viewWidth / drawableWidth.toFloat(), viewHeight / drawableHeight.toFloat())
    }

    open fun getCoroutinesContext(): BaseActivityKt{
        // The context must be a BaseActivityKt, or this throws ClassCastException.
        return context as BaseActivityKt
    }

}
