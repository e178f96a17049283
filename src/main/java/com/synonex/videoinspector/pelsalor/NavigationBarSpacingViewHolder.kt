/*
 * A spacer row whose height is the navigation bar height plus height dp, set once when the holder
 * is built.
 */
package com.synonex.videoinspector.pelsalor

import android.view.View
import android.view.ViewGroup
import androidx.media3.common.util.c_2
import activityresult.AppContext
import app.media.ScreenUtil
import com.synonex.videoinspector.databinding.ItemSpacingBinding
import com.synonex.videoinspector.view.BindableViewHolder

class NavigationBarSpacingViewHolder(binding: ItemSpacingBinding, height: Int) : BindableViewHolder(binding) {
    init {
        val barHeight = ScreenUtil.getNavigationBarHeight()
        c_2.C("navigation bar height:", barHeight, "GifFrmMgrPage")
        val spacing: View = binding.spacerView
        val spacingLp = spacing.layoutParams as ViewGroup.LayoutParams
        // Example: a 126 px bar, height 16 and density 2.75 give 126 + 44 = 170 px.
        spacingLp.height = barHeight + (height * AppContext.instance.context.resources.displayMetrics.density).toInt()
        spacing.layoutParams = spacingLp
    }
}
