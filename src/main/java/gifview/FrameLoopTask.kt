package gifview

import app.gif.GifFrameRenderer
import com.synonex.videoinspector.gif.GifPhotoView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Body of a GifPhotoView play job: runs the view's frame loop for one renderer until the loop
 * strategy ends it or the job is cancelled.
 */
class FrameLoopTask(
    private val drawable: GifFrameRenderer,
    private val view: GifPhotoView,
    // Completion slot of the compiled coroutine form; the job supplies its own.
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        view.playLoop(drawable, view)
    }
}
