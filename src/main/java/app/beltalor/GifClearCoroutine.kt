/*
 * Rebuilds the frame list from the loaded gifs. It waits for the play job, then clears and refills
 * the frames with each gif paused while it is prepared. Afterwards it resets fit mode and frame
 * index, runs the optional callback, and restarts play.
 */
package app.beltalor

import com.synonex.videoinspector.concat.BeltaLorActivity
import kotlinx.coroutines.CoroutineScope
import app.util2.AppUtils

class GifClearCoroutine(
    private val activity: BeltaLorActivity,
    private val onDone: (() -> Unit)?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val presentView = activity.binding.presentView
        val gifView = presentView.gifView

        if (gifView.isPlayJobActive) {
            presentView.hideCoverIfReady()
        }
        // Frames are cleared only after the play job has completed, so the list is not rebuilt
        // while that job runs.
        gifView.joinPlayJob()

        activity.frameItems.clear()

        val gifs = activity.loadedItems
        for (gif in gifs) {
            gif.pauseDisplay()
            BeltaLorActivity.prepareFrames(activity, gif)
            gif.resumeDisplay()
        }
        AppUtils.logInfo("BeltaLorPage", "frameCount:${activity.frameItems.size} gif count:${gifs.size}")

        presentView.binding.fitModeButton0.performClick()

        // The index is reset to -1 before playback restarts. With no frame source this step is
        // skipped.
        presentView.frameSource?.index = -1

        onDone?.invoke()

        gifView.restartPlay()
    }

}
