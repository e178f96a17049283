/*
 * Browses folders for the content picker using the activity's shared FileTourController. A
 * horizontal list shows the folder stack from folderListLiveData, and a vertical list shows the
 * current folder's entries from itemsLiveData. Each folder entry keeps a lastScrollPosition:
 * backStartIndex writes it from the first visible row, and the list's post-layout callback
 * restores it once. A back press is handled here while the page is visible and currentDir is not
 * storageRoot, by trimming the folder stack through trimToCount.
 */
package com.synonex.videoinspector.contentbrowser

import app.intent.ClickHandlerLambda
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.backpress.BackPressHandler
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.LayoutFileBrowserBinding
import app.media.logInfo as ilogI
import app.browser.FileListHost
import viewbinding.ViewBindingDelegates

class FileBrowserFragment : Fragment(R.layout.layout_file_browser), BackPressHandler {

    private val binding by ViewBindingDelegates.viewBinding(this) { fragment: FileBrowserFragment ->
        LayoutFileBrowserBinding.bind(fragment.requireView())
    }

    /**
     * Valid only while this fragment is hosted by ContentBrowserActivity; any other host makes the
     * cast throw on first access.
     */
    val browserActivity: ContentBrowserActivity by lazy {
        requireActivity() as ContentBrowserActivity
    }

    /**
     * The activity-scoped view model, so the file list, the folder stack and the selection are the
     * same objects the activity sees.
     */
    val controller: FileTourController by lazy {
        browserActivity.viewModelLazy.value
    }

    /**
     * 处理返回逻辑
     * 优先由fragment处理
     *
     * @return 返回false表示未处理
     */
    override fun onBackPressed(): Boolean {
        // 页面不可见时不处理
        if (!isVisible) return false
        // Returns false at the storage root so the activity handles the press. Otherwise it
        // returns true, even when the folder stack value is null and nothing is trimmed.
        return controller.run {
            val cur = currentDir
            if (storageRoot.absolutePath == cur?.absolutePath) { // 已到达根目录
                return@run false // 让onBackPressed响应activity
            }
            // 回退到上一级目录
            val stackTop = folderListLiveData.value
            if (stackTop != null) {
                controller.trimToCount(c_2.u(stackTop) - 1)
            }
            ilogI("FileBrowserFragment", "handled back")
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = browserActivity
        val fileAdapter = FileAdapter(context)
        val fileLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvFiles.apply {
            layoutManager = fileLayoutManager
            adapter = fileAdapter
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    // RecyclerView calls onScrolled with dx and dy both 0 after a layout pass.
                    // Only that call, not a real scroll, triggers the restore.
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        if (dx != 0 || dy != 0) {
                            return
                        }
                        // 恢复当前目录上次的滚动位置，只恢复一次
                        val cur = controller.folderListLiveData.value?.lastOrNull()
                        // Reads the saved position and resets it to -1 in one step, so it is
                        // applied only once. For example, a saved 12 schedules a scroll to row 12
                        // and leaves -1 behind. A missing entry, 0 or -1 skips the restore.
                        val lastPosition = cur?.run {
                            lastScrollPosition.also {
                                lastScrollPosition = -1
                            }
                        } ?: 0
                        if (lastPosition <= 0) return
                        ilogI("FileBrowserFragment", "lastScrollPosition:$lastPosition")
                        // The scroll is posted 100 ms later on the main looper instead of being
                        // done inside the layout callback.
                        Handler(Looper.getMainLooper())
                            .postDelayed({
                                fileLayoutManager.scrollToPositionWithOffset(lastPosition, 0)
                            }, 100)
                    }
                })
        }
        // Saves the first visible row onto the top folder entry; this is the value the post-layout
        // restore above reads back.
        fileAdapter.backStartIndex = {
            controller.folderListLiveData.value?.lastOrNull()?.lastScrollPosition =
                fileLayoutManager.findFirstVisibleItemPosition()
        }
        // Row clicks reach this page and its layout manager through the adapter.
        fileAdapter.listener = FileListHost(this, fileLayoutManager)
        val folderAdapter = FolderAdapter(ClickHandlerLambda(18, this))
        val folderLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFolders.apply {
            layoutManager = folderLayoutManager
            adapter = folderAdapter
            // After folders are pushed or popped, the strip scrolls to its last item so the
            // current folder stays in view.
            folderAdapter.registerAdapterDataObserver(object :
                RecyclerView.AdapterDataObserver() {

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    val lastPosition = folderAdapter.itemCount - 1
                    scrollToPosition(lastPosition)
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    val lastPosition = folderAdapter.itemCount - 1
                    scrollToPosition(lastPosition)
                }
            })
        }
        // Both observers are bound to viewLifecycleOwner, so they stop when this view is
        // destroyed, even if the fragment itself lives on.
        controller.apply {
            // 监听目录文件变化
            itemsLiveData.observe(viewLifecycleOwner) { items ->
                fileAdapter.setItems(items)
            }
            // 监听目录栈变化
            folderListLiveData.observe(viewLifecycleOwner) { folderList ->
                folderAdapter.submitList(folderList)
            }
        }
        // 没有数据时加载
        val items = controller.itemsLiveData.value
        // With no cached items the controller is put into its loading state; otherwise the cached
        // list is shown at once.
        if (items.isNullOrEmpty()) {
            controller.showLoadingState()
        } else {
            fileAdapter.setItems(items)
        }
        controller.folderListLiveData.value?.let { folderAdapter.submitList(it) }
        val tourController = controller
        // scanStorage is handed to d_2.x every time the view is created, whether or not items were
        // already cached.
        d_2.x { tourController.scanStorage() }
    }
}
