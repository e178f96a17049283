/*
 * Runs SaveFrameCoroutine on the IO dispatcher and holds the result until at least 400 ms after
 * startMillis. It then maps the status code to a toast: codes 0, 1 and 2 pick named strings, and
 * any other code falls through to the fixed resource id.
 */
package app.work

import android.os.SystemClock
import com.synonex.videoinspector.R
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.work.WorkDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ShowProgressCoroutine(
    private val startMillis: Long,
    private val activity: WorkDetailActivity,
    private val file: PickFile
) : suspend (CoroutineScope) -> Unit {
    // PermissionCallback launches this as the coroutine body.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        @Suppress("UNCHECKED_CAST")
        val code = withContext(Dispatchers.IO, SaveFrameCoroutine(activity, file, null) as suspend CoroutineScope.() -> Int)
        // A start of 5000 and a clock of 5250 waits 150 ms; once more than 400 ms have passed the
        // value is negative and delay returns immediately.
        val cost = startMillis + 400 - SystemClock.uptimeMillis()
        delay(cost)
        val resId = when (code) {
            0 -> R.string.tip_auth_image_manager
            1 -> R.string.note_auth_image_manager_denied
            2 -> R.string.save_frame_failed_share_image
            else -> 2131820873
        }
        activity.showToast(resId)
    }

}
