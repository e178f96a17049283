package app.callback

import app.gif.GifFrameRenderer
import com.synonex.videoinspector.gif.GifPhotoView

/**
 * Completion handler of the work detail page's frame-step click (WorkDetailViewClick kind 1): once
 * the running play job has ended, it starts the frame job of [renderer] on [view] again, with
 * [onDone] run when that job ends (kind 7, the only kind built).
 */
class WorkDetailViewClickJobCallback(
    private val kind: Int,
    private val view: GifPhotoView,
    private val renderer: GifFrameRenderer,
    private val onDone: () -> Any?,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // The job ends for any reason (completion or the cancel that follows invokeOnCompletion).
        view.startWithCallback(renderer, onDone)
    }
}
