package com.synonex.videoinspector.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childPosition = parent.getChildAdapterPosition(view)
        val column = childPosition % spanCount
        // Check the column modulo to avoid adding the spacing to the first and last column
        val left = column * spacing / spanCount
        val right = spacing - (column + 1) * spacing / spanCount
        outRect.left = left
        outRect.right = right
        // 设置顶部间距，但排除第一行
        if (childPosition >= spanCount) { // Exclude the first row
            outRect.top = spacing
        }
    }
}
