/*
 * Gives each grid position its column span from the adapter's item type. Types 100 and 110 take
 * both columns of the two-column grid, and every other type takes one.
 */
package com.synonex.videoinspector.membership.open

import androidx.recyclerview.widget.GridLayoutManager

class `MembershipRecvController$initMembershipRecv$1$1`(@JvmField val adapter: MembershipItemAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // these item types fill the whole row
        return when (adapter.items[position].type) {
            100,
            110 -> 2
            else -> 1
        }
    }
}
