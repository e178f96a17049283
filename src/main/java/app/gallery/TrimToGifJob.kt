package app.gallery

import app.dialog.TextLoadingDialogConfigurer
import app.ellavan.DialogCancelListener
import com.synonex.videoinspector.R
import com.synonex.videoinspector.photopick.ui.VideoTrim2GifActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows a cancelable loading dialog, pauses playback, runs
 * [SaveGalleryCoroutine] on the IO dispatcher and shows the message
 * whose string resource it returns.
 */
internal class TrimToGifJob(
    private val activity: VideoTrim2GifActivity,
    private val gifFile: File,
) : suspend (CoroutineScope) -> Unit {
    // GalleryPermissionCallback launches this as the coroutine body.
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        // Cancelling the dialog goes to DialogCancelListener, which receives the calling scope.
        activity.showDialog(
            TextLoadingDialogConfigurer(
                activity.getString(R.string.gif_saving),
                true,
                DialogCancelListener(scope, 6)
            )
        )
        // Playback is paused before the save starts.
        activity.binding.playerView.pauseOnInvisible()
        // The save runs off the main thread. Its result is a string resource id, and a null result
        // makes the !! below throw.
        val resultCode = withContext(Dispatchers.IO, (SaveGalleryCoroutine(activity, gifFile, null) as suspend (CoroutineScope) -> Int?))
        val message = activity.getString(resultCode!!)
        activity.showToast(message)
    }
}
