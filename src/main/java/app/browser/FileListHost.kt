package app.browser

import androidx.recyclerview.widget.LinearLayoutManager
import com.synonex.videoinspector.contentbrowser.FileBrowserFragment

/**
 * What a row click of the file browser list needs besides the row: the page, and the list's
 * layout manager whose first visible row is saved on the folder being left.
 */
class FileListHost(
    @JvmField val fragment: FileBrowserFragment,
    @JvmField val layoutManager: LinearLayoutManager
)
