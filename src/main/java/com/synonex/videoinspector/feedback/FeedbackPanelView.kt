package com.synonex.videoinspector.feedback

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * Bottom panel of the feedback page, shown above a dimming mask. Back closes it: the activity
 * hides the mask itself and calls [hide] here.
 */
class FeedbackPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Slides the panel down out of sight, then takes it out of the layout. */
    fun hide() {
        if (visibility != View.VISIBLE) return
        animate().translationY(height.toFloat()).setDuration(200L).withEndAction {
            visibility = View.GONE
            translationY = 0f
        }.start()
    }
}
