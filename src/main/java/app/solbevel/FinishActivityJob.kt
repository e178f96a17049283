/*
 * Shows a toast from a resource id, waits 200 ms on the coroutine, then finishes the activity.
 */
package app.solbevel

import com.synonex.videoinspector.reverse.BaseExtractFramesActivity
import kotlinx.coroutines.delay

internal class FinishActivityJob(private val activity: BaseExtractFramesActivity) {
    suspend fun run() {
        activity.showToast(2131820618)
        delay(200L)
        activity.finish()
    }
}
