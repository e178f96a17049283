package app.work2

import android.view.View
import app.work.WorkFileInfo
import com.synonex.videoinspector.work.vh.MyWorkImageViewHolder

class ImageHolderAction(
    private val holder: MyWorkImageViewHolder,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val selected = arg as Boolean
                com.bumptech.glide.d_2.M(holder.binding4.checkView, selected)
                // A newly selected item starts at Int.MIN_VALUE, the same value used for an item
                // absent from the list.
                if (selected) holder.binding4.checkView.setOrder(Int.MIN_VALUE)
            }
            else -> {
                arg as View
                val item = holder.selectedItem
                if (item != null) {
                    val selected = holder.viewModel.selectedLiveData.value as MutableList<WorkFileInfo>
                    // toggle the item in the selection
                    if (!selected.remove(item)) selected.add(item)
                    // The list is changed in place, then set again so observers of selectedLiveData
                    // get the change.
                    holder.viewModel.selectedLiveData.value = selected
                }
            }
        }
    }
}
