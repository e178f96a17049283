/*
 * Ignores the given scope and calls ActiveReporter.reportActive once per invocation.
 */
package app.home

import kotlinx.coroutines.CoroutineScope

/** Sends the active report. */
internal class ProviderWaitCoroutine : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    ActiveReporter.reportActive()
  }
}
