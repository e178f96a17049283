/*
 * Supplies a value for TypedBrowserFragment by kind. Kind 0 builds a new ContentListAdapter over
 * the hosting ContentBrowserActivity and the fragment on each call. Kind 1 returns that activity.
 * Any other kind returns the FileTourController scoped to the activity, so fragments of one
 * activity share it.
 */
package app.browser

import androidx.lifecycle.ViewModelProvider
import com.synonex.videoinspector.contentbrowser.ContentBrowserActivity
import com.synonex.videoinspector.contentbrowser.ContentListAdapter
import com.synonex.videoinspector.contentbrowser.FileTourController
import com.synonex.videoinspector.contentbrowser.TypedBrowserFragment

class TypedBrowserProvider(
    private val fragment: TypedBrowserFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val outer: ContentBrowserActivity = fragment.requireActivity() as ContentBrowserActivity
                ContentListAdapter(outer, fragment)
            }
            1 -> fragment.requireActivity() as ContentBrowserActivity
            else -> {
                val provider = ViewModelProvider(fragment.requireActivity() as ContentBrowserActivity)
                provider.get(FileTourController::class.java)
            }
        }
    }
}
