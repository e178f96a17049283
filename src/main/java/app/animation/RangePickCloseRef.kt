/*
 * Callback that calls VideoRangePickActivity.startProcess with the captured activity.
 */
package app.animation

import com.synonex.videoinspector.video.VideoRangePickActivity

class RangePickCloseRef(private val activity: VideoRangePickActivity) : () -> Unit {

    override fun invoke() {
        VideoRangePickActivity.startProcess(activity)
    }
}
