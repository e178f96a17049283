package app.norlavo.convert

import android.view.View
import app.media.Logger
import com.synonex.videoinspector.norlavo.GifToVideoActivity

/**
 * Click on the frame-rate options of the GIF-to-video screen when the GIF has fewer than 10
 * frames (the tree selects kind 0 only): no rate list is offered for so few frames, so the click
 * only tells the user why.
 */
class PreviewController(
    private val activity: GifToVideoActivity,
    private val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        Logger.logInfo("GifToVideoPage", "frame rate options with frames:" + activity.frameCount)
        activity.showToast("帧数少于10帧，无法调整帧率")
    }
}
