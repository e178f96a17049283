/*
 * Spaces the items of a horizontal RecyclerView so the first and last items get the full spacing
 * on their outer edge. Inner edges get half each, so neighbors are about one spacing apart.
 */
package com.synonex.videoinspector.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalItemDecoration(val spacing: Int, private val adapter: RecyclerView.Adapter<*>) : RecyclerView.ItemDecoration(){
    /**
     * This is integer division, so a spacing of 5 gives 2 per inner side and a gap of 4.
     */
    private val halfSpacing = spacing  / 2
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // This is the last index. With one item it is 0, and position 0 takes the first branch.
        val count = adapter.itemCount - 1
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            //第一个
            outRect.left = spacing
            outRect.right = halfSpacing
        } else if (position == count) {
            //最后一个
            outRect.left = halfSpacing
            outRect.right = spacing
        } else {
            //其他
            outRect.left = halfSpacing
            outRect.right = halfSpacing
        }
        outRect.apply {
            top = spacing
            bottom = spacing
        }


    }
}
