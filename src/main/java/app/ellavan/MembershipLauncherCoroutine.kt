/*
 * Opens MembershipActivity from the dialog's host activity, marked as coming from producing and
 * VideoToGif. checkSinglePurchase runs on the IO dispatcher first; when it returns false, a
 * single_purchase extra with the current video key is added.
 */
package app.ellavan

import android.content.Intent
import app.artwork.ArtworkState
import com.synonex.videoinspector.artwork.ellavan.OverallNoSamplePopupDialog
import com.synonex.videoinspector.membership.open.MembershipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MembershipLauncherCoroutine(dialog: OverallNoSamplePopupDialog) {
    val isMember = withContext(Dispatchers.IO) {
        checkSinglePurchase()
    }
    val intent = Intent(dialog.hostActivity, MembershipActivity::class.java)
    if (!isMember) {
        intent.putExtra(
            "single_purchase",
            "video_single_purchase" + ArtworkState.videoKey()
        )
    }
    intent.putExtra("from_producing", true)
    intent.putExtra("from_func", "VideoToGif")
    // The !! throws if the dialog has no host activity by this point.
    dialog.hostActivity!!.startActivity(intent)
}
