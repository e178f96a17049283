package app.gif2

import app.gif.GifFrameRenderer
import com.synonex.videoinspector.gif.GifPhotoView

/**
 * Passes the renderer and view to GifPhotoView.playLoop, adding no logic.
 */
suspend fun photoLoad(controller: GifFrameRenderer, photoView: GifPhotoView) {
    photoView.playLoop(controller, photoView)
}
