/*
 * Hosts one ad view inside adContainer, stacked with spacerView in the same frame. Once the ad has
 * been laid out, settleDimension copies adContainer's current size onto the spacer, so the spacer
 * alone still holds that footprint if the ad later shrinks or is removed.
 */
package com.synonex.videoinspector.ads.base

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.util2.AppUtils

class AdFrameLayout( context: Context,  attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    val spacerView = View(context)
    val adContainer = FrameLayout(context)
    private var adHorizontalMargin: Int = 0

    init {
        addView(spacerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0))
        addView(adContainer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Width and height are 0 before adContainer is laid out; after layout, a 1080x300 container
     * gives a 1080x300 spacer.
     */
    fun settleDimension() {
        val w = adContainer.width
        val h = adContainer.height

        spacerView.layoutParams.apply {
            AppUtils.logInfo("AdFrameLayout", "dimension settled to ${w}x$h")
            width = w
            height = h
            spacerView.layoutParams = this
        }
    }

    fun setAdHorizontalMargin(margin: Int){
        this.adHorizontalMargin = margin
    }

    /**
     * removeAllViews keeps at most one ad; the margin is read here, so setAdHorizontalMargin
     * affects only views added afterwards, and a value of 0 or less adds no margin.
     */
    fun addAdView(view: View){
        adContainer.removeAllViews()
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        if (adHorizontalMargin > 0){
            layoutParams.leftMargin = adHorizontalMargin
            layoutParams.rightMargin = adHorizontalMargin
        }
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        adContainer.addView(view, layoutParams)
    }
}
