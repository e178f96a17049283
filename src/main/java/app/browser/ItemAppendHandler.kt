/*
 * Applies one scan update to the TypedBrowserFragment, chosen by the kind code. Kind 0 inserts a
 * ScanFileInfo into the adapter's list in place. The list keeps at most one type-1 item at the
 * top, then a type-2 header, then type-3 and above-100 items, and each change is followed by a
 * matching notify call. Any other kind reads the payload as a count and shows the scanning banner
 * while the controller is scanning.
 */
package app.browser

import android.view.View
import android.widget.LinearLayout
import app.media.Logger
import app.util2.AppUtils
import com.bumptech.glide.d_2
import com.synonex.videoinspector.contentbrowser.TypedBrowserFragment

class ItemAppendHandler(
    private val fragment: TypedBrowserFragment,
    private val layout: LinearLayout,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val item = data as ScanFileInfo
                val adapter = fragment.adapter
                val items = adapter.items as MutableList<ScanFileInfo>
                val type = item.type
                val sizeBefore = items.size

                AppUtils.v("ContentListAdapter", "appendItem[$type] beforeSize:$sizeBefore")

                when {
                    type == 1 -> {
                        // Keeps a single type-1 entry: it is replaced where found, or else added
                        // at index 0.
                        val existingIndex = items.indexOfFirst { it.type == 1 }
                        if (existingIndex < 0) {
                            items.add(0, item)
                            adapter.notifyItemInserted(0)
                        } else {
                            items[existingIndex] = item
                            adapter.notifyItemChanged(existingIndex)
                        }
                    }
                    type == 3 || type > 100 -> {
                        val hasFile = items.any { it.type == 1 }
                        val dirIndex = items.indexOfFirst { it.type == 2 }

                        val insertPos: Int
                        if (dirIndex >= 0) {
                            if (type == 3) {
                                adapter.notifyItemChanged(dirIndex)
                            }
                            // The position comes from hasFile, not from dirIndex, so the header is
                            // taken to sit just after any type-1 item.
                            insertPos = if (hasFile) 2 else 1
                        } else {
                            // With no header, one is created first; for example, with a type-1
                            // item present the header goes to 1 and the new item to 2.
                            val placeholderPos = if (hasFile) 1 else 0
                            val placeholder = ScanItems.createFolderHeader()
                            items.add(placeholderPos, placeholder)
                            adapter.notifyItemInserted(placeholderPos)
                            insertPos = placeholderPos + 1
                        }
                        items.add(insertPos, item)
                        adapter.notifyItemInserted(insertPos)
                    }
                    else -> {
                        Logger.logError("ContentListAdapter", "append $item ignored unexpect")
                    }
                }

                // Once the adapter has preview items, the layout is hidden.
                if (layout.visibility == View.VISIBLE && fragment.adapter.hasPreviewItems()) {
                    layout.visibility = View.GONE
                }
            }
            else -> {
                // A null count prints as null in the text.
                val fileCount = data as Int?
                if (fragment.controller.scanning) {
                    d_2.A(layout)
                    fragment.binding.scanningTV.text = "已扫描 $fileCount 个文件夹"
                    fragment.binding.scanningLayout.visibility = View.VISIBLE
                    fragment.binding.cancelButton.visibility = View.VISIBLE
                }
            }
        }
    }
}
