/*
 * Plays the frame preview on a surface in a loop until the surface goes invalid, the view stops
 * rendering or the view is paused. Each stop by pause, invalid surface or cancellation stores the
 * iterator in pausedSequence so a later preview can resume from it. The loop and FramePlayView
 * share the rendering, paused and playEnabled flags. Errors are handled by kind: an index overrun
 * ends playback silently, cancellation returns early, and any other error is logged and reported
 * once.
 */
package app.animation

import app.artwork.FrameIterator
import app.crash.CrashReportLauncher
import app.lambdas.AppScope
import app.media.Logger
import com.synonex.videoinspector.video.FramePlayView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

internal class FramePlayLoop(
    private val view: FramePlayView,
    private val iterator: FrameIterator
) {

    suspend operator fun invoke() {
        try {
            Logger.info("FramePlayView") {
                "new preview start"
            }
            // Each pass plays one sequence step; the checks after it decide whether to keep going.
            while (true) {
                // Checked first so that playSequence never draws on a surface that has been torn
                // down.
                if (!view.getHolder().getSurface().isValid()) {
                    Logger.info("FramePlayView") {
                        "surface invalid"
                    }
                    view.paused = true
                    view.pausedSequence = iterator
                    break
                }
                view.playSequence(iterator)
                // Another caller can clear rendering while playSequence runs; the loop then ends
                // without storing the iterator.
                if (!view.rendering) {
                    break
                }
                if (view.paused) {
                    Logger.info("FramePlayView") {
                        "preview paused"
                    }
                    // Clearing rendering here lets callers that wait on it see the preview as
                    // stopped.
                    view.rendering = false
                    view.pausedSequence = iterator
                    break
                }
            }
        } catch (ignored: IndexOutOfBoundsException) {
            // ignore
        } catch (exc: CancellationException) {
            Logger.info("FramePlayView") {
                "preview cancelled"
            }
            // Returns before the final "preview done" log, so that message appears only after a
            // normal end or a swallowed error.
            view.rendering = false
            view.pausedSequence = iterator
            return
        } catch (th: Throwable) {
            Logger.error("FramePlayView", "preview error", th)
            // Only the first error is reported: playEnabled (the report flag) then stays false. Later errors are
            // only logged.
            if (view.playEnabled) {
                view.playEnabled = false
                val msg = "frame play preview error:${th.message}"
                GlobalScope.launch(AppScope.contextOf(4, Dispatchers.IO)) {
                    CrashReportLauncher(msg, th, null).launch()
                }
            }
        }
        Logger.info("FramePlayView") {
            "preview done"
        }
    }
}
