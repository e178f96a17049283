package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits [delayMillis], then refreshes [target] for its activity. */
internal class DelayedDispatchCoroutine(
    private val delayMillis: Long,
    private val target: HomePermissionBanner,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Cancelling the scope during this wait means the target is never refreshed.
    delay(delayMillis)
    target.refresh(target.activity)
  }
}
