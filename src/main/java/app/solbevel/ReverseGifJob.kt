/*
 * Waits for the current play job, stops playback, then restarts from index frames.size, one past
 * the last frame, with forward set and loop cleared.
 */
package app.solbevel

import com.synonex.videoinspector.gif.GifPhotoView
import com.synonex.videoinspector.reverse.SolbeVelActivity

internal class ReverseGifJob(
    private val view: GifPhotoView,
    private val activity: SolbeVelActivity
) {
    suspend fun run() {
        view.joinPlayJob()
        view.stopPlayback()
        activity.currentFrame = activity.frames.size
        activity.forward = true
        activity.loop = false
        view.resumePlay()
    }
}
