package app.browser

import android.view.View
import com.synonex.videoinspector.contentbrowser.ContentBrowserActivity

/**
 * Kind 0 closes the activity. Any other kind forwards to onActionClick.
 */
class ContentBrowserBackHandler(
    private val activity: ContentBrowserActivity,
    private val kind: Int
) : (View) -> Unit {

    private fun onClick(view: View) {
        when (kind) {
            0 -> activity.finish()
            else -> activity.onActionClick()
        }
    }

    override fun invoke(view: View) {
        onClick(view)
    }
}
