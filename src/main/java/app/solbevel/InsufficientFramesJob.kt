package app.solbevel

import com.synonex.videoinspector.reverse.BaseExtractFramesActivity
import kotlinx.coroutines.delay

/**
 * Run on Main when the picked GIF has fewer frames than the screen works on: the user is told,
 * and the screen closes after a short pause so the toast is seen (as FinishActivityJob does).
 */
internal class InsufficientFramesJob(private val activity: BaseExtractFramesActivity) {
    suspend fun run() {
        val required = activity.frameController?.getFrameCount() ?: 0
        activity.showToast("GIF帧数不足，至少需要${required}帧")
        delay(200L)
        activity.finish()
    }
}
