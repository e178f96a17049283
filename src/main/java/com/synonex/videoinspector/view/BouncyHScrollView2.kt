/*
 * Bouncy horizontal scroll view that, for each non-null child added, registers a
 * LayoutAdjustListener built from 1 and that child on the scroll view's own layout changes.
 */
package com.synonex.videoinspector.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.pelsalor.LayoutAdjustListener

class BouncyHScrollView2(context: Context, attrs: AttributeSet?) : BouncyHScrollView(context, attrs, DEFAULT_VALUE) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        if (child != null) {
            addOnLayoutChangeListener(LayoutAdjustListener(1, child))
        }
    }
}
