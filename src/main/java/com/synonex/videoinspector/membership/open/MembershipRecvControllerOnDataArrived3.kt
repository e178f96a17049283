/*
 * Adds spacing around type 120 cells in the membership grid, using 7 dp converted to pixels once
 * per decoration. When the flag in layoutConfig is set, positions are shifted down by one so that
 * column parity counts from the first cell rather than from a leading item. Items of any other
 * type get no offsets.
 */
package com.synonex.videoinspector.membership.open

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import activityresult.AppContext
import kotlin.jvm.internal.Ref
import account.MembershipItemResponse

class `MembershipRecvController$onDataArrived$3`(
    @JvmField val dataSource: MembershipItemResponse,
    @JvmField val layoutConfig: Ref.BooleanRef,
    @JvmField val topSpacingFirstRows: Boolean
) : RecyclerView.ItemDecoration() {

    @JvmField
    val decorationSpacing = (7 * AppContext.instance.context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val membershipItem = dataSource.items[itemPosition] as app.membership2.MembershipItem
        if (membershipItem.type == 120) {
            // two-column grid: split the spacing between neighbouring cells
            val actualPosition = if (layoutConfig.element) (itemPosition - 1) else itemPosition
            val columnIndex = actualPosition % 2
            // Worked example with a spacing of 21. Column 0 gets left 0 and right 21 - 21/2 = 11.
            // Column 1 gets left 10 and right 21 - 2*21/2 = 0. The gap between the two cells is
            // therefore 11 + 10 = 21.
            outRect.left = columnIndex * decorationSpacing / 2
            outRect.right = (decorationSpacing - (columnIndex + 1) * decorationSpacing / 2)
            // Without the flag, the first two grid positions get no top gap.
            val addTopSpacing = topSpacingFirstRows || actualPosition >= 2
            if (addTopSpacing) {
                outRect.top = decorationSpacing
            }
        }
    }
}
