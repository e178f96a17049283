/*
 * Suspends for the given number of milliseconds, then makes the activity's tip view visible; if
 * the coroutine is cancelled during the delay, the view stays hidden.
 */
package app.cylera

import android.view.View
import com.synonex.videoinspector.compress.CyleRaActivity
import kotlinx.coroutines.delay

class DelayedVisibilityCoroutine(
    private val delayMillis: Long,
    private val activity: CyleRaActivity
)  {
    suspend fun run() {
        delay(delayMillis)
        activity.binding.tipView.setVisibility(View.VISIBLE)
    }
}
