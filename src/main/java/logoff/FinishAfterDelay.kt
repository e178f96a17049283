/*
 * Suspends for 200 milliseconds, then finishes the given logoff activity.
 */
package logoff

import com.synonex.videoinspector.home.logoff.LogoffActivity
import kotlinx.coroutines.delay

private class FinishAfterDelay(private val activity: LogoffActivity) {
    suspend operator fun invoke() {
        delay(200)
        activity.finish()
    }
}
