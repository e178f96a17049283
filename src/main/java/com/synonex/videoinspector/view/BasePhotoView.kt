package com.synonex.videoinspector.view

import android.content.Context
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
        attacher.zoomTo(theScale, attacher.view.right / 2f, attacher.view.bottom / 2f, true)
    }

    open fun getCoroutinesContext(): BaseActivityKt{
        // The context must be a BaseActivityKt, or this throws ClassCastException.
        return context as BaseActivityKt
    }

}
