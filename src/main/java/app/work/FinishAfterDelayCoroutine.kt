/*
 * Shows a toast, waits 200 milliseconds on the calling dispatcher, then finishes the detail
 * activity.
 */
package app.work

import com.synonex.videoinspector.work.WorkDetailActivity
import kotlinx.coroutines.delay

class FinishAfterDelayCoroutine(private val activity: WorkDetailActivity) {
    suspend fun run() {
        activity.showToast(2131820618)
        delay(200)
        activity.finish()
    }
}
