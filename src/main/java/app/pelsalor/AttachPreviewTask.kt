package app.pelsalor

import com.synonex.videoinspector.R
import com.synonex.videoinspector.pelsalor.FrameOpAttachPopup

/**
 * Coroutine body for the preview click: waits for the play job, shows the frame, then shows a toast.
 */
class AttachPreviewTask(
    private val popup: FrameOpAttachPopup,
    private val frameIndex: Int
) {
    suspend fun run() {
        val binding = popup.activity.binding
        val previewView = binding.jalleRio
        previewView.hideCoverIfReady()
        val gifView = previewView.gifView
        // The frame is drawn only after the play job has completed.
        gifView.joinPlayJob()
        val gifDrawable = previewView.gifDrawable
        // When there is no drawable, no frame is drawn, but the toast is still shown.
        gifDrawable?.previewFrame(frameIndex)
        popup.activity.showToast(R.string.preview_is_displayed_above)
    }
}
