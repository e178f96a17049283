package app.gallery

import android.view.View
import app.util2.AppUtils
import com.synonex.videoinspector.photopick.ui.VideoTrim2GifActivity

/**
 * Callbacks of the trim-to-GIF page: action 1 handles a click and finishes
 * the page; the other actions receive a completion cause and hide the
 * loading dialog, action 0 resuming playback first.
 */
internal class TrimActionHandler(
    private val action: Int,
    private val activity: VideoTrim2GifActivity,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (action) {
            0 -> {
                val throwable = result as? Throwable
                // Under action 0 this inner check always matches, so playback resumes before the
                // loading dialog hides.
                when (action) {
                    0 -> {
                        activity.binding.playerView.resumePlayback()
                        activity.hideLoading()
                    }
                    else -> activity.hideLoading()
                }
            }
            // This is the only action whose argument is a clicked view rather than a completion
            // cause.
            1 -> {
                val view = result as? View
                val logger = app.media.Logger.logger
                AppUtils.logInfo("VideoTrim2GifPage", "click to finish")
                activity.finish()
            }
            else -> {
                // Actions other than 0 and 1 only hide the loading dialog, whatever the cause.
                val throwable = result as? Throwable
                when (action) {
                    0 -> {
                        activity.binding.playerView.resumePlayback()
                        activity.hideLoading()
                    }
                    else -> activity.hideLoading()
                }
            }
        }
    }
}
