package app.solbevel

import app.gif2.FirstFrameCallback
import com.synonex.videoinspector.gif.GifPresentView
import com.synonex.videoinspector.reverse.BaseExtractFramesActivity

/**
 * Decoder callback of a frame extraction: a first frame with transparent pixels makes the
 * extraction save its frames as PNG (JPEG has no alpha), and the preview view is told as for
 * its own decoder.
 */
internal class FrameDecodeListener(
    private val presentView: GifPresentView,
    private val activity: BaseExtractFramesActivity
) : FirstFrameCallback {
    override fun onFirstFrameShown() {
        activity.isPng = true
        presentView.onFirstFrameShown()
    }
}
