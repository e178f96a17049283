/*
 * Observes LiveData values for a view holder, and kind sets how each value is read. Kind 0 reads a
 * selection list and updates the image holder's check order. Any other kind reads a Boolean and
 * switches the title holder between delete and manage mode.
 */
package app.work2

import androidx.lifecycle.Observer
import com.synonex.videoinspector.view.BindableViewHolder
import com.synonex.videoinspector.work.vh.MyWorkImageViewHolder
import com.synonex.videoinspector.work.vh.MyWorkTitleViewHolder

class WorkHolderBinder(
    private val holder: BindableViewHolder,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val list = value as List<*>
                val h = holder as MyWorkImageViewHolder
                val selected = h.selectedItem
                if (selected != null) {
                    val index = list.indexOf(selected)
                    // The order is 1-based, so index 0 shows 1, and an item missing from the list
                    // gets Int.MIN_VALUE.
                    h.binding4.checkView.setOrder(if (index == -1) Int.MIN_VALUE else index + 1)
                }
            }
            else -> {
                val edit = value as Boolean
                val h = holder as MyWorkTitleViewHolder
                if (edit) h.showDeleteMode() else h.showManageMode()
            }
        }
    }
}
