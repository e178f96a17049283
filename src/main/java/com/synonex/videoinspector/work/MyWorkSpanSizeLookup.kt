/*
 * Gives each grid position the span width that the activity's adapter reports, looked up on every
 * call.
 */
package com.synonex.videoinspector.work

import androidx.recyclerview.widget.GridLayoutManager

class MyWorkSpanSizeLookup(private val activity: MyWorkActivity) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return activity.contentAdapter.getSpanSizeAt(position)
    }
}
