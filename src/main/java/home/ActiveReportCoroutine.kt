package home

import app.home.ActiveReporter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reports the app as active (ActiveReporter.reportActive, retries included). The tree builds it
 * only with kind 2, from the home screen once the 3-hour report period has passed.
 */
class ActiveReportCoroutine(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> ActiveReporter.reportActive()
            else -> throw IllegalStateException("unknown active report kind $kind")
        }
    }
}
