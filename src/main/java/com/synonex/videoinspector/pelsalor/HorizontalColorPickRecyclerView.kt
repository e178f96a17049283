/*
 * A horizontal RecyclerView of colour swatches. setColors rebuilds it on every call. It installs a
 * horizontal LinearLayoutManager and FrameSelection items that mark entries equal to
 * selectedColor. It attaches a new ColorListAdapter and a HorizontalItemDecoration spaced by 5 dp,
 * and turns change animations off.
 */
package com.synonex.videoinspector.pelsalor

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binder.FrameLoopTaskListener
import app.pelsalor.FrameSelection
import activityresult.AppContext
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.utils.HorizontalItemDecoration

class HorizontalColorPickRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    androidx.recyclerview.widget.RecyclerView(context, attrs, defStyleAttr) {

    fun setColors(activity: BaseActivityKt, colors: IntArray, selectedColor: Int, anchorView: View?, onColorSelected: (Int) -> Unit) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val colorItems = ArrayList<FrameSelection>(colors.size)
        var selectedIndex: Int = -1
        for (color in colors) {
            // Every entry equal to selectedColor is marked selected. With duplicates,
            // selectedIndex ends at the last one.
            if (color == selectedColor) {
                selectedIndex = colorItems.size
                colorItems.add(FrameSelection(color, true))
            } else {
                colorItems.add(FrameSelection(color, false))
            }
        }
        val adapter = ColorListAdapter(activity, colorItems, anchorView, selectedColor, onColorSelected)
        val count = itemDecorationCount
        for (index in 0 until count) {
            removeItemDecorationAt(index)
        }
        // 5 dp converted to pixels, e.g. 15 at density 3.
        addItemDecoration(HorizontalItemDecoration((5 * AppContext.instance.context.resources.displayMetrics.density).toInt(), adapter))
        // The layout listener is registered only when some colour matched, and it receives that
        // match's index.
        if (selectedIndex >= 0) { viewTreeObserver.addOnGlobalLayoutListener(FrameLoopTaskListener(this, colorItems, selectedIndex, 1)) }
        this.adapter = adapter
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }
}
