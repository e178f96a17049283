package app.animation

import com.synonex.videoinspector.video.FramePlayView

internal class PlayFramesAction(private val view: FramePlayView) {

    suspend operator fun invoke() {
        val frame = view.currentFrame
        // The frame the view already holds as current is drawn again.
        view.showFrame(frame, null, 0L)
    }
}
