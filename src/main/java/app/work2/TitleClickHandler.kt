/*
 * Handles clicks on a title row, with kind choosing the action. Kind 0 clears hasMoreLiveData and
 * shows manage mode, kind 1 asks to confirm deleting the current selection, and any other kind
 * sets hasMoreLiveData and shows delete mode. Each branch does nothing when clickGuard reports a
 * double click.
 */
package app.work2

import android.view.View
import app.dialog.TwoButtonDialogConfigurer
import app.gif2.ActionTask
import app.media.logInfo
import com.synonex.videoinspector.R
import com.synonex.videoinspector.work.vh.MyWorkTitleViewHolder

class TitleClickHandler(
    private val holder: MyWorkTitleViewHolder,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (kind) {
            0 -> if (!holder.activity.clickGuard.isDoubleClick()) {
                holder.viewModel.hasMoreLiveData.value = false
                holder.showManageMode()
            }
            1 -> if (!holder.activity.clickGuard.isDoubleClick()) {
                // The selection is read at click time, so the count in the dialog and the list
                // handed to ActionTask are the same object.
                val selected = holder.viewModel.selectedLiveData.value as List<*>
                logInfo("WorkContentListAdapter", "perform delete size:${selected.size}")
                // An empty selection only shows a toast and returns, so no dialog opens for zero
                // items.
                if (selected.size == 0) {
                    holder.activity.showToast("您未选中任何作品哦～")
                    return
                }
                val activity = holder.activity
                // With 3 items selected, the prompt shows 3, and ActionTask(9, holder, selected)
                // travels with the dialog.
                activity.showDialog(
                    TwoButtonDialogConfigurer(
                        "确认删除选中的${selected.size}个作品吗？",
                        activity.getString(R.string.yes_word),
                        "删除",
                        activity.getColor(R.color.gray),
                        "取消",
                        ActionTask(9, holder, selected)
                    )
                )
            }
            else -> if (!holder.activity.clickGuard.isDoubleClick()) {
                holder.viewModel.hasMoreLiveData.value = true
                holder.showDeleteMode()
            }
        }
    }
}
