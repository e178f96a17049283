/*
 * Handles clicks inside the type sort dialog. Kind 0 dismisses it, kinds 1 to 4 store the chosen
 * sort type in the fragment and refresh its icons, and any other kind applies the choice to the
 * selected directory. Applying writes the sort type and order to the preference store only where
 * they differ from the saved ones. If either changed, it resets the tour controller's flags,
 * starts a ResortTask and closes the dialog. Otherwise it shows a toast and the dialog stays open.
 */
package app.browser

import android.view.View
import com.synonex.videoinspector.contentbrowser.ContentListAdapter
import com.synonex.videoinspector.contentbrowser.FileTourController
import com.synonex.videoinspector.contentbrowser.TypeContentSortDialogFragment
import config.ExecutorConfig
import util.showToastThrottled
import app.media.Logger
import app.util2.ResultKt
import app.util2.CommonUtil

class TypeSortClickHandler(
    private val fragment: TypeContentSortDialogFragment,
    private val kind: Int
) : (View) -> Unit {

    private fun onClick(view: View) {
        when (kind) {
            0 -> {
                Logger.i("TypeContentSortFragment", "outside to dismiss")
                // dismissAllowingStateLoss lets the outside tap close the dialog even after the
                // activity has saved its state.
                fragment.dismissAllowingStateLoss()
            }
            1 -> {
                // The choice is kept only in the fragment; nothing is saved until the apply click.
                fragment.sortType = 1
                fragment.updateSortIcons()
            }
            2 -> {
                fragment.sortType = 2
                fragment.updateSortIcons()
            }
            3 -> {
                fragment.sortType = 3
                fragment.updateSortIcons()
            }
            4 -> {
                fragment.sortType = 4
                fragment.updateSortIcons()
            }
            else -> {
                Logger.i("TypeContentSortFragment", "start sort")
                // Without a selected directory, the apply click does nothing.
                fragment.selectedDirInfo?.let {
                    var isChanged = false
                    // Each key is a fixed prefix plus a sign derived from the directory's absolute
                    // path, so every directory keeps its own sort type and order.
                    if (fragment.sortType != ScanSortPrefs.getSortType(it.file)) {
                        ExecutorConfig
                            .store()
                            .putInt(
                                "scan_sort_type" + ScanSortPrefs.getSign2ByFileSign(it.file.absolutePath),
                                fragment.sortType
                            )
                        isChanged = true
                    }
                    // The order is compared and saved on its own, so a change to just one of the
                    // two still counts as a change.
                    if (fragment.orderType != ScanSortPrefs.getSortOrder(it.file)) {
                        ExecutorConfig.store().putInt("scan_order_type" + ScanSortPrefs.getSign2ByFileSign(it.file.absolutePath), fragment.orderType)
                        isChanged = true
                    }

                    Logger.i("TypeContentSortFragment", "isChanged:$isChanged dirType:${fragment.sizeMode}")
                    if (isChanged) {
                        val adapter: ContentListAdapter = fragment.adapter
                        // With sizeMode 3, only entries of type 3 are taken from the adapter,
                        // sorted in place and passed to the resort.
                        if (fragment.sizeMode == 3) {
                            val temp = adapter.items.filter { entry ->
                                (entry as ScanFileInfo).type == 3
                            }
                            CommonUtil.sortInPlace(temp)
                            val controller: FileTourController = adapter.getTourController()
                            // unusedFlag makes ContentListClickHandler ignore clicks. cancelledByUser
                            // and refreshStateLiveData are reset before the task starts.
                            controller.unusedFlag = true
                            controller.cancelledByUser = false
                            controller.refreshStateLiveData.value = null
                            com.bumptech.glide.d_2.x(
                                ResortTask(
                                    it,
                                    temp,
                                    controller
                                )
                            )
                        } else {
                            val controller: FileTourController = adapter.getTourController()
                            // pendingItems is used when it is present; otherwise the shown items
                            // are used.
                            val sampleList = adapter.pendingItems ?: adapter.items
                            controller.unusedFlag = true
                            controller.cancelledByUser = false
                            controller.refreshStateLiveData.value = null
                            // This ResortTask takes the list first and the directory second, the
                            // reverse of the call in the branch above.
                            com.bumptech.glide.d_2.x(
                                ResortTask(
                                    sampleList,
                                    it,
                                    controller
                                )
                            )
                        }
                        // The dialog closes as soon as the task is handed off.
                        fragment.dismiss()
                    } else {
                        // The toast says the sort method has not changed, and the dialog stays
                        // open.
                        showToastThrottled("排序方式没有改变哦")
                    }
                }
            }
        }
    }

    override fun invoke(view: View) {
        onClick(view)
    }
}
