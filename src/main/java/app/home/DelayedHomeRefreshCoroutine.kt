/*
 * Suspends for delayMillis, then passes the permBanner view from the activity's alarmsBinding to
 * d_2.A; if the job is cancelled during delay, that call never runs.
 */
package app.home

import app.media.Logger
import com.synonex.videoinspector.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits [delayMillis], then closes the permission banner of [activity]. */
internal class DelayedHomeRefreshCoroutine(
    private val delayMillis: Long,
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    delay(delayMillis)
    com.bumptech.glide.d_2.A(activity.alarmsBinding.permBanner)
  }
}
