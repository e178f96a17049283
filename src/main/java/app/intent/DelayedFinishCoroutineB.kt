/*
 * Shows a toast and waits 200 ms, then finishes activity and passes nextActivity to
 * ActivityStack.trackActivity; run must be called from a coroutine.
 */
package app.intent

import app.media.ActivityStack
import com.synonex.videoinspector.activity.IntentReceiverActivity
import kotlinx.coroutines.delay

class DelayedFinishCoroutineB(
    private val activity: IntentReceiverActivity,
    private val nextActivity: IntentReceiverActivity
) {

    suspend fun run() {
            activity.showToast(2131820727)
            delay(200)
            activity.finish()
            ActivityStack.trackActivity(nextActivity)
    }
}
