/*
 * Handles the sample viewer's three buttons, chosen by clickType: 0 steps back, 1 steps forward,
 * and any other value asks to delete the shown sample. Stepping moves the presenter's currentIndex
 * by one within the list bounds through showItem. Deletion only opens a confirmation dialog, whose
 * RemovePresentCallback receives the activity, the presenter and the item.
 */
package app.cylera

import android.view.View
import app.dialog.MessageDialogConfigurer
import app.util2.AppUtils
import com.synonex.videoinspector.compress.CyleRaActivity

class SamplePresentClickHandler(
    private val activity: CyleRaActivity,
    private val presenter: SamplePresenter,
    private val clickType: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (clickType) {
            0 -> { // Show previous item
                if (activity.clickGuard.isDoubleClick()) return

                val currentIndex = presenter.currentIndex
                val message = "switch prev currentItem=$currentIndex"
                AppUtils.logInfo("SamplePresentCtrl", message)
                val currentIndex2 = presenter.currentIndex
                // At index 0 there is no earlier item, so the click is ignored; from index 3 the
                // presenter would show item 2.
                if (currentIndex2 <= 0) return

                val newIndex = currentIndex2 - 1
                presenter.showItem(presenter.items[newIndex], newIndex)
            }
            1 -> { // Show next item
                if (activity.clickGuard.isDoubleClick()) return

                val currentIndex = presenter.currentIndex
                val itemList = presenter.items
                val message1 = "switch next currentItem=" + currentIndex + " size:" + itemList.size
                AppUtils.logInfo("SamplePresentCtrl", message1)
                val nextIndex = presenter.currentIndex + 1
                // With 3 items and currentIndex 2, nextIndex is 3, which equals the size, so
                // nothing changes.
                if (nextIndex >= itemList.size) return

                // Show next item
                presenter.showItem(itemList[nextIndex], nextIndex)
            }
            else -> { // Remove current item
                if (activity.clickGuard.isDoubleClick()) return

                val currentIndex = presenter.currentIndex
                // The first sample can never be deleted from here.
                if (currentIndex == 0) return
                val currentItem = (presenter.items).getOrNull(currentIndex)
                // getOrNull turns an index past the end of the list into null, so an out-of-range
                // index opens no dialog.
                if (currentItem == null) return

                // Show remove confirmation dialog
                val dialogConfig = MessageDialogConfigurer(
                    "确认删除当前选中的样例吗？",
                    "确认",
                    0,
                    "取消",
                    true,
                    RemovePresentCallback(activity, presenter, currentItem)
                )
                presenter.activity.showDialog(dialogConfig)
                // Set after the dialog is requested, to record that a sample popup is open.
                activity.samplePopupShowing = true
            }
        }
    }
}
