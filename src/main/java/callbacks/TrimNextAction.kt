package callbacks

import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import app.binding.TrimToGifCoroutine
import app.gallery.TrimActionHandler
import app.gallery.TrimErrorHandler
import app.util2.AppUtils
import com.synonex.videoinspector.photopick.ui.VideoTrim2GifActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click on the "next" button of the trim-to-GIF page. Kind 14 is the only kind the tree builds:
 * it pauses the preview and runs [TrimToGifCoroutine], which opens the range picker with the
 * picked start and end. A failure goes to the artwork-start error handler (TrimErrorHandler kind
 * 1, which resumes the player and asks to try again); on any end the loading dialog is hidden.
 */
class TrimNextAction(
    private val kind: Int,
    private val activity: VideoTrim2GifActivity,
    private val uri: Uri,
    private val player: Player
) : (View) -> Unit {

    override fun invoke(view: View) {
        AppUtils.logInfo("VideoTrim2GifPage", "click next, kind:$kind")
        activity.binding.playerView.pauseOnInvisible()
        activity.lifecycleScope.launch(Dispatchers.Main + TrimErrorHandler(activity, 1)) {
            TrimToGifCoroutine(activity, uri, player).run(this)
        }.invokeOnCompletion(TrimActionHandler(2, activity))
    }
}
