/*
 * Sort options dialog for the list in a ContentListAdapter. On open it finds the folder entry in
 * the adapter's items, reads that folder's stored sort and order, and shows them as icons and
 * check boxes. Each row click or check box change updates sortType or orderType and calls
 * updateSort. updateSort stores the values per folder and starts a ResortTask only when they
 * differ from what was stored. The dialog stays open until btnConfirm is pressed or rootView's
 * d_2.o block dismisses it.
 */
package com.synonex.videoinspector.contentbrowser

import util.showToastThrottled
import android.os.Bundle
import android.view.View
import app.browser.ScanFileInfo
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.TypedContentSortDialogLayoutBinding
import com.synonex.videoinspector.view.BaseDialogFragment
import app.media.GifMediaUtil
import app.browser.ScanSortPrefs
import app.media.logInfo as ilogI
import viewbinding.ViewBindingDelegates
import app.browser.ResortTask
import app.util2.CommonUtil
import config.ExecutorConfig

class TypeContentSortDialogFragment(val adapter: ContentListAdapter) :
    BaseDialogFragment(R.layout.typed_content_sort_dialog_layout) {

    private val binding by ViewBindingDelegates.viewBinding(this) { fragment: TypeContentSortDialogFragment ->
        TypedContentSortDialogLayoutBinding.bind(fragment.requireView())
    }

    /**
     * Set in onViewCreated before any listener exists, so the null checks in the listeners only
     * matter if the lookup failed.
     */
    var selectedDirInfo: ScanFileInfo? = null

    /**
     * Stays 3 when the items contain a type 2 entry; otherwise it is read from
     * persistStore.getFileType(). At 3 the total-size row is shown and updateSort re-sorts only
     * the folder rows.
     */
    var sizeMode = 3

    /*
   排序状态：
   1/升序
   2/降序
   3/文件大小
   4/文件大小(含子目录)
    * */
    var sortType = 0

    @JvmField
    var orderType = 0

    /**
     * Exactly one icon gets resource 2131230853, the one matching sortType. A sortType outside 1–4
     * leaves all four with 2131230852.
     */
    fun updateSortIcons() {
        ilogI("TypeContentSortFragment", "sortType:$sortType")
        binding.ivSortAsc.setImageResource(if (sortType == 1) 2131230853 else 2131230852)
        binding.ivSortDesc.setImageResource(if (sortType == 2) 2131230853 else 2131230852)
        binding.ivSize.setImageResource(if (sortType == 3) 2131230853 else 2131230852)
        binding.ivSizeTakeup.setImageResource(if (sortType != 4) 2131230852 else 2131230853)
    }

    /**
     * The re-sort that each change of the dialog asks for: the current sortType and orderType are
     * stored for the entry's folder, and when either differs from the stored value the list is
     * re-sorted in the background. These are the store and resort steps of the dialog's apply click
     * (TypeSortClickHandler's default kind); the dialog stays open, and its confirm button closes it.
     */
    private fun ContentListAdapter.updateSort(info: ScanFileInfo) {
        var isChanged = false
        if (sortType != ScanSortPrefs.getSortType(info.file)) {
            ExecutorConfig.store()
                .putInt("scan_sort_type" + ScanSortPrefs.getSign2ByFileSign(info.file.absolutePath), sortType)
            isChanged = true
        }
        if (orderType != ScanSortPrefs.getSortOrder(info.file)) {
            ExecutorConfig.store()
                .putInt("scan_order_type" + ScanSortPrefs.getSign2ByFileSign(info.file.absolutePath), orderType)
            isChanged = true
        }
        ilogI("TypeContentSortFragment", "isChanged:$isChanged dirType:$sizeMode")
        // When both values already match the store, no resort starts, so reselecting the stored
        // option costs nothing.
        if (!isChanged) return
        val controller: FileTourController = getTourController()
        controller.unusedFlag = true
        controller.cancelledByUser = false
        controller.refreshStateLiveData.value = null
        // For example, with sizeMode 3 and items of one type 2 entry, three type 3 rows and two
        // other rows, only the three type 3 rows are sorted in place and passed to ResortTask,
        // with info first. Otherwise pendingItems (or items when that is null) is passed, with
        // info second.
        if (sizeMode == 3) {
            // The folder list: only the folder rows (type 3) are re-sorted.
            val temp = items.filter { entry -> (entry as ScanFileInfo).type == 3 }
            CommonUtil.sortInPlace(temp)
            d_2.x(ResortTask(info, temp, controller))
        } else {
            d_2.x(ResortTask(pendingItems ?: items, info, controller))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 获取分组数据
        val typedContentInfo = adapter
        // A type 2 entry is preferred, with a type 4 entry as the fallback. With neither, a toast
        // is shown and the dialog closes before any listener is set.
        val folderInfo = (typedContentInfo.items as List<ScanFileInfo>).firstOrNull { it.type == 2 }
        val dirInfo = folderInfo
            ?: (typedContentInfo.items as List<ScanFileInfo>).firstOrNull { it.type == 4 }
        if (dirInfo == null) {
            showToastThrottled("数据异常")
            dismiss()
            return
        }
        // sizeMode is read from the controller's store only when there is no type 2 entry.
        if (folderInfo == null) {
            sizeMode = typedContentInfo.getTourController().persistStore.getFileType()
        }
        val file = dirInfo.file
        sortType = ScanSortPrefs.getSortType(file)
        orderType = ScanSortPrefs.getSortOrder(file)
        selectedDirInfo = dirInfo
        ilogI("TypeContentSortFragment", "dirInfo:$dirInfo")
        // 设置返回按钮点击事件
        d_2.o(binding.rootView) {
            dismiss()
        }

        d_2.o(binding.contentPanel) { }

        // 设置升序布局点击事件
        d_2.o(binding.llSortAsc) {
            if (sortType != 1) {
                sortType = 1
                updateSortIcons() // 更新图标
                selectedDirInfo?.let { adapter.updateSort(it) }
            }
        }

        // 设置降序布局点击事件
        d_2.o(binding.llSortDesc) {
            if (sortType != 2) {
                sortType = 2
                updateSortIcons() // 更新图标
                selectedDirInfo?.let { adapter.updateSort(it) }
            }
        }

        // 设置文件大小布局点击事件
        binding.tvSizeLabel.apply {
            val sizeLayout = binding.llSize
            // When sizeMode is not 3, the size row and its divider go to d_2.A and get no click
            // block, and the label reads "文件大小".
            if (sizeMode == 3) {
                text = "文件总大小"
                d_2.o(sizeLayout) {
                    if (sortType != 3) {
                        sortType = 3
                        updateSortIcons() // 更新图标
                        selectedDirInfo?.let { adapter.updateSort(it) }
                    }
                }
            } else {
                text = "文件大小"
                d_2.A(sizeLayout)
                d_2.A(binding.sizeDivider)
            }
        }

        // 设置文件大小(含子目录)布局点击事件
        d_2.o(binding.llSizeTakeup) {
            if (sortType != 4) {
                sortType = 4
                updateSortIcons() // 更新图标
                selectedDirInfo?.let { adapter.updateSort(it) }
            }
        }

        // 更新排序图标状态
        updateSortIcons()

        // 设置顺排序和降序排序复选框点击事件
        val ascCheckBox = binding.cbOrderAsc
        val descCheckBox = binding.cbOrderDesc
        // Ticking one box unticks the other. Unticking a box changes nothing, so orderType keeps
        // its last value.
        ascCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                descCheckBox.isChecked = false
                orderType = 5
                selectedDirInfo?.let { adapter.updateSort(it) }
            }
        }
        descCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                ascCheckBox.isChecked = false
                orderType = 6
                selectedDirInfo?.let { adapter.updateSort(it) }
            }
        }
        ilogI("TypeContentSortFragment", "orderType:$orderType")
        // The listeners already exist here, so restoring a stored 5 or 6 fires one of them.
        // updateSort then finds both values equal to the store and starts no resort.
        binding.cbOrderAsc.isChecked = orderType == 5
        binding.cbOrderDesc.isChecked = orderType == 6

        // 设置完成按钮点击事件
        binding.btnConfirm.setOnClickListener {
            dismiss()
        }
    }
}
