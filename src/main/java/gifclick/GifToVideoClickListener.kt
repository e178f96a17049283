package gifclick

import android.view.View
import app.media.Logger
import com.synonex.videoinspector.norlavo.GifToVideoActivity

/**
 * Click on the GIF-to-video screen's title back arrow (the tree selects kind 1 only): goes back
 * as the system back key does, so a running conversion is handled by the activity's own back
 * handling first.
 */
class GifToVideoClickListener(
    private val activity: GifToVideoActivity,
    private val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        Logger.logInfo("GifToVideoPage", "click back")
        @Suppress("DEPRECATION")
        activity.onBackPressed()
    }
}
