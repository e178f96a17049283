/*
 * Shows a loading dialog whose cancel action cancels the caller's scope, then builds a preview
 * bitmap on the IO dispatcher from the dialog's settings file, size and start and end frames. The
 * bitmap goes into the photo view, and onDone runs last. Anything that onDone reads sees the new
 * image already set.
 */
package app.pelsalor

import android.os.SystemClock
import app.dialog.TextLoadingDialogConfigurer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

object ApplyPreviewContinuation {
    suspend fun applyPreview(
        scope: CoroutineScope,
        dialog: com.synonex.videoinspector.pelsalor.FrameTweakPopupDialog,
        onDone: () -> Unit
    ) {
        val start = SystemClock.uptimeMillis()
        dialog.manageActivity.showDialog(TextLoadingDialogConfigurer(dialog.getString(2131820846), true) { scope.cancel() })
        val bmp = withContext(Dispatchers.IO) {
            val controller = dialog.manageActivity.pendingState
            val settings = dialog.settings
            // A last-frame file is looked up only when loop playback is on; otherwise null goes to
            // composeFrameBitmap.
            val lastFrameFile = if (dialog.loopPlayback) {
                GifFramePageController.findLastFrameIndexFile(dialog.adapter.frames, settings)
            } else null
            val bitmap = controller.composeFrameBitmap(
                settings.file,
                settings.width,
                settings.height,
                dialog.startFrame,
                dialog.endFrame,
                lastFrameFile
            )
            // Keep the loading dialog up for at least 200 ms
            com.bumptech.glide.d_2.t(200 - SystemClock.uptimeMillis() + start)
            bitmap
        }
        // This runs after withContext returns, so it is back in the caller's context rather than
        // on the IO dispatcher.
        dialog.binding.photoView.setImageBitmap(bmp)
        onDone.invoke()
    }
}
