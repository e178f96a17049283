package app.workpanel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of [delayedPanelAction] in the form Java launchers take: after the delete
 * consent pause, it waits [delayMillis] and hides the panel activity's loading dialog. The
 * continuation argument is the completion slot of that form; the launcher supplies its own.
 */
class DelayedPanelAction(
    private val delayMillis: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val panel: WorkPanelPopupDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delayedPanelAction(scope, delayMillis, panel)
    }
}
