/*
 * Shows the produce-finished toast and then closes the activity.
 */
package app.jallerio

import com.synonex.videoinspector.R
import com.synonex.videoinspector.gifprogress.GifProgressActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class GifProgressFinishSuspendLambda(
    private val activity: GifProgressActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showToast(R.string.produce_finish)
        // Suspends for 200 ms after the toast before finish() is called.
        delay(200L)
        activity.finish()
    }
}
