package norsadex

import app.gif.GifDrawableWrapper
import app.gif.decoder.GifFrameDecoder
import app.gif2.FirstFrameCallback
import com.synonex.videoinspector.gif.GifPhotoView
import com.synonex.videoinspector.norsadex.GifNorsaDexActivity
import gif.parse.GifDescriptor

/**
 * Uses the interval chosen in the activity instead of the frame's own delay once it has been changed.
 */
class SpeedPositionLoader(
    descriptor: GifDescriptor,
    private val photoView: GifPhotoView,
    private val activity: GifNorsaDexActivity,
    maker: FirstFrameCallback,
) : GifDrawableWrapper(descriptor, GifFrameDecoder(descriptor).also { it.decoderState = maker }) {
    // The frame is loaded on every call, even when the chosen interval replaces its delay.
    override suspend fun loadInterval(): Long {
        val interval = loadFrame()
        // -1 means no interval has been chosen, so the frame's own delay is kept.
        return if (activity.speedChanged && activity.balanceSpeed != -1L) {
            activity.balanceSpeed
        } else {
            interval
        }
    }

    override fun refreshPhotoView() {
        photoView.requestRender()
    }
}
