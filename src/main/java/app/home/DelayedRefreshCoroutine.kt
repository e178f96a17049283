package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits [delayMillis], then refreshes [target] for its activity. */
internal class DelayedRefreshCoroutine(
    private val delayMillis: Long,
    private val target: HomePermissionBanner,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Cancelling the scope during this wait means the refresh never runs.
    delay(delayMillis)
    target.refresh(target.activity)
  }
}
