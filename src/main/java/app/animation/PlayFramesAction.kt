/*
 * Draws the view's current frame once, with no extra argument and a zero time value.
 */
package app.animation

import com.synonex.videoinspector.video.FramePlayView
import kotlinx.coroutines.CoroutineScope

internal class PlayFramesAction(private val view: FramePlayView) : suspend (CoroutineScope) -> Unit {
    // SurfaceCallback passes this to FramePlayView.launchRendering as the coroutine body.
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val frame = view.currentFrame
        view.showFrame(frame, null, 0L)
    }
}
