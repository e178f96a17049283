package app.work2

import android.view.View
import com.synonex.videoinspector.work.vh.MyWorkImageViewHolder

class ImageHolderAction(
    private val holder: MyWorkImageViewHolder,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val selected = arg as Boolean
                com.bumptech.glide.d_2.M(holder._binding.checkView, selected)
                // A newly selected item starts at Int.MIN_VALUE, the same value used for an item
                // absent from the list.
                if (selected) holder._binding.checkView.setOrder(Int.MIN_VALUE)
            }
            else -> {
                arg as View
                val item = holder.selectedItem
                if (item != null) {
                    val selected = holder.viewModel.selectedItems.value as MutableList<Any?>
                    // toggle the item in the selection
                    if (!selected.remove(item)) selected.add(item)
                    // The list is changed in place, then set again so observers of selectedItems
                    // get the change.
                    holder.viewModel.selectedItems.value = selected
                }
            }
        }
    }
}
