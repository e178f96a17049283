package com.synonex.videoinspector.view

import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal or vertical list so that an item starts at the list's start edge (after its
 * padding) when a fling or drag ends. [scrollMsPerInch] sets how fast the settling scroll runs:
 * the time it takes to scroll one inch, so a larger value is slower.
 */
class GravitySnapHelper : LinearSnapHelper() {

    private var recyclerView: RecyclerView? = null

    /** Milliseconds per inch of the settling scroll; the platform default is 25. */
    var scrollMsPerInch: Float = 100f

    /** Same setting as [scrollMsPerInch], under the names other screens use. */
    var snapSpeed: Float
        get() = scrollMsPerInch
        set(value) {
            scrollMsPerInch = value
        }

    var scrollSpeed: Float
        get() = scrollMsPerInch
        set(value) {
            scrollMsPerInch = value
        }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val helper = OrientationHelper.createHorizontalHelper(layoutManager)
            out[0] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        }
        if (layoutManager.canScrollVertically()) {
            val helper = OrientationHelper.createVerticalHelper(layoutManager)
            out[1] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        }
        return out
    }

    /**
     * The child whose start is nearest the list's start edge. At the end of the list the last item
     * is kept, so the list can rest fully scrolled.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val helper = when {
            layoutManager.canScrollHorizontally() -> OrientationHelper.createHorizontalHelper(layoutManager)
            layoutManager.canScrollVertically() -> OrientationHelper.createVerticalHelper(layoutManager)
            else -> return null
        }
        val count = layoutManager.childCount
        if (count == 0) return null
        val list = recyclerView
        if (list != null && !list.canScrollHorizontally(1) && !list.canScrollVertically(1)) {
            return null
        }
        val start = helper.startAfterPadding
        var best: View? = null
        var bestDistance = Int.MAX_VALUE
        for (i in 0 until count) {
            val child = layoutManager.getChildAt(i) ?: continue
            val distance = Math.abs(helper.getDecoratedStart(child) - start)
            if (distance < bestDistance) {
                bestDistance = distance
                best = child
            }
        }
        return best
    }

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        val list = recyclerView ?: return null
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) return null
        return object : LinearSmoothScroller(list.context) {
            override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
                val lm = list.layoutManager ?: return
                val distances = calculateDistanceToFinalSnap(lm, targetView)
                val dx = distances[0]
                val dy = distances[1]
                val time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)))
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator)
                }
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                scrollMsPerInch / displayMetrics.densityDpi
        }
    }
}
