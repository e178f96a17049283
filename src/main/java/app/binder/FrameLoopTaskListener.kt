package app.binder

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * One-shot layout listener of a horizontal colour list (kind 1, HorizontalColorPickRecyclerView):
 * once the list is laid out it scrolls the selected entry to the middle of the list and removes
 * itself.
 */
class FrameLoopTaskListener(
    private val list: RecyclerView,
    private val items: List<*>,
    private val selectedIndex: Int,
    private val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        list.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // An index outside the list (it changed since) scrolls nowhere.
        if (selectedIndex !in items.indices) {
            return
        }
        val manager = list.layoutManager as? LinearLayoutManager ?: return
        // The first child gives the entry width; all entries are the same size.
        val itemWidth = list.getChildAt(0)?.width ?: 0
        manager.scrollToPositionWithOffset(selectedIndex, (list.width - itemWidth) / 2)
    }
}
