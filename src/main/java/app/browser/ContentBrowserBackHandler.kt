package app.browser

import android.view.View
import com.synonex.videoinspector.contentbrowser.ContentBrowserActivity

/**
 * Kind 0 closes the activity. Any other kind delivers the selection (the done button).
 */
class ContentBrowserBackHandler(
    private val activity: ContentBrowserActivity,
    private val kind: Int
) : (View) -> Unit {

    private fun onClick(view: View) {
        when (kind) {
            0 -> activity.finish()
            else -> activity.deliverSelection()
        }
    }

    override fun invoke(view: View) {
        onClick(view)
    }
}
