/*
 * Supplies a value for FileBrowserFragment by kind. Kind 0 returns the hosting
 * ContentBrowserActivity. Any other kind returns the FileTourController from a ViewModelProvider
 * owned by the fragment's browserActivity, so every fragment of that activity gets the same
 * controller.
 */
package app.browser

import androidx.lifecycle.ViewModelProvider
import com.synonex.videoinspector.contentbrowser.ContentBrowserActivity
import com.synonex.videoinspector.contentbrowser.FileBrowserFragment
import com.synonex.videoinspector.contentbrowser.FileTourController

class FileBrowserProvider(
    private val fragment: FileBrowserFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity() as ContentBrowserActivity
            else -> {
                val provider = ViewModelProvider(fragment.browserActivity)
                provider.get(FileTourController::class.java)
            }
        }
    }
}
