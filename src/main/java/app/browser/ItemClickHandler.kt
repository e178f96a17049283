/*
 * Handles a click on a list row at a fixed position. Kind 0 copies a scanned folder's absolute
 * path to the clipboard and shows a toast. Kind 1 forwards the position to the folder view
 * holder's listener. Other kinds look up the fragment's item at that position. A selectable entry
 * saves the current scroll offset into the top folder, pushes the target on the folder stack and
 * starts a FileOpenTask. A non-selectable entry opens a video, GIF or image preview chosen by its
 * icon id, or else shows a toast.
 */
package app.browser

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.view.View
import activityresult.AppContext
import com.synonex.videoinspector.contentbrowser.ContentBrowserActivity
import com.synonex.videoinspector.contentbrowser.FileBrowserFragment
import com.synonex.videoinspector.contentbrowser.FileTourController
import com.synonex.videoinspector.contentbrowser.FolderViewHolder
import com.synonex.videoinspector.contentbrowser.JalleRioDialogFragment
import com.synonex.videoinspector.contentbrowser.ImagePreviewDialogFragment
import com.synonex.videoinspector.contentbrowser.VideoPreviewDialogFragment
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.contentbrowser.FileAdapter
import util.showToastThrottled
import app.media.Logger
import app.util2.ResultKt

/**
 * Click handler for list items. The type of data depends on kind: ScanFileInfo for 0,
 * FolderViewHolder for 1, and FileAdapter otherwise. A mismatched type throws
 * ClassCastException on click.
 */
class ItemClickHandler(
    private val position: Int,
    private val kind: Int,
    private val data: Any?
) : (View) -> Unit {

    /**
     * Fixes kind to 0, so a ScanFileInfo passed here always reaches the clipboard branch.
     */
    constructor(position: Int, data: ScanFileInfo) : this(
        position = position,
        kind = 0,
        data = data
    )

    private fun onClick(view: View) {
        when (kind) {
            0 -> run {
                val current = data as ScanFileInfo
                Logger.i("ContentListAdapter", "click[$position] to clipboard:$current")

                // The clipboard service comes from the context held by AppContext, not from the
                // clicked view.
                val context = AppContext.instance.context
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip holds only the absolute path as plain text, under a fixed label.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("GIF巧手", current.file.absolutePath))
                showToastThrottled("文件夹路径已复制")
            }
            1 -> run {
                val holder = data as FolderViewHolder
                holder.listener(position)
            }
            else -> run {
                val item = data as FileAdapter
                // When the adapter has no listener, the click does nothing.
                item.listener?.let {
                    val fragment: FileBrowserFragment = it.fragment
                    // getOrNull gives null when the position is past the end or the list is not
                    // loaded, and that ends the click.
                    val fileItem = fragment.controller.itemsLiveData.value?.getOrNull(position) ?: return@let
                    Logger.i("FileBrowserFragment", "onFileClick:${fileItem.currentDir}")
                    val target = fileItem.currentDir
                    // An item without currentDir does nothing.
                    if (target != null) {
                        if (fileItem.selectable) {
                            // remember the scroll position of the folder that is being left
                            val firstVisibleItemPosition = it.layoutManager.findFirstVisibleItemPosition()

                            Logger.i("FileBrowserFragment", "firstVisibleItemPosition:$firstVisibleItemPosition")

                            // findFirstVisibleItemPosition returns -1 when no item is laid out, so
                            // a negative value leaves the saved offset unchanged.
                            if (firstVisibleItemPosition >= 0) {
                                // The offset goes into the last entry of the folder stack, before
                                // the new folder is pushed above it.
                                val folderInfo = fragment.controller.folderListLiveData.value?.lastOrNull()
                                if (folderInfo != null) {
                                    folderInfo.lastScrollPosition = firstVisibleItemPosition
                                }
                            }

                            val controller: FileTourController = fragment.controller
                            Logger.i("FileTourController", "changeCurrentDir to $target")
                            val dirStack = controller.folderListLiveData
                            val current = dirStack.value
                            if (current != null) {
                                // A copy is extended and assigned, so observers receive a new list
                                // while the previous one stays as it was. For example, a stack of
                                // [root, A] becomes [root, A, target].
                                val list = ArrayList(current)
                                list.add(
                                    FolderInfo(
                                        target,
                                        controller.storageRoot.absolutePath == target.absolutePath,
                                        1
                                    )
                                )
                                dirStack.value = list
                            }
                            // The loading state is shown before the FileOpenTask for the target is
                            // handed off.
                            controller.showLoadingState()
                            com.bumptech.glide.d_2.x(FileOpenTask(controller, target, 1))
                        } else {
                            // icon resource ids of video and image entries
                            when (fileItem.iconResId) {
                                // An entry with this icon id opens the video preview dialog for
                                // the file.
                                2131230957 -> {
                                    val uri = Uri.fromFile(target)
                                    VideoPreviewDialogFragment(PickFile(uri, target.absolutePath, target))
                                        .show(fragment.browserActivity.supportFragmentManager, "VideoPreviewFragt")
                                }
                                2131230938 -> {
                                    val uri = Uri.fromFile(target)
                                    // A GIF file opens JalleRioDialogFragment; any other image
                                    // opens ImagePreviewDialogFragment.
                                    if (ResultKt.isGifFile(target)) {
                                        val activity: ContentBrowserActivity = fragment.browserActivity
                                        val pickedFile = PickFile(uri, target.absolutePath, target)
                                        JalleRioDialogFragment(activity, pickedFile)
                                            .show(activity.supportFragmentManager, "JalleRioFragt")
                                    } else {
                                        ImagePreviewDialogFragment.show(
                                            fragment.browserActivity,
                                            PickFile(uri, target.absolutePath, target)
                                        )
                                    }
                                }
                                else -> {
                                    // Any other icon id shows a toast saying this format cannot be
                                    // previewed.
                                    showToastThrottled("不支持该格式的预览哦")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun invoke(view: View) {
        onClick(view)
    }
}
