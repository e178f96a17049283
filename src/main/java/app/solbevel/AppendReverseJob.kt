/*
 * Waits for the running play job and stops playback, then restarts play from frame -1 with forward
 * cleared and loop set.
 */
package app.solbevel

import com.synonex.videoinspector.gif.GifPhotoView
import com.synonex.videoinspector.reverse.SolbeVelActivity

internal class AppendReverseJob(
    private val view: GifPhotoView,
    private val activity: SolbeVelActivity
) {
    suspend fun run() {
        view.joinPlayJob()
        view.stopPlayback()
        activity.currentFrame = -1
        activity.forward = false
        activity.loop = true
        view.resumePlay()
    }
}
