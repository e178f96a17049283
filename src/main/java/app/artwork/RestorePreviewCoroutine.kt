package app.artwork

import com.synonex.videoinspector.artwork.PlayView
import app.media.Logger

/**
 * Logs previewingFrameIndex, then shows the frame at that index again.
 */
suspend fun PlayView.restorePreview() {
    Logger.i("ArtworkPlayView", "restore frame${previewingFrameIndex}")
    showFrameAt(previewingFrameIndex)
}
