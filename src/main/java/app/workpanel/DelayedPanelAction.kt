package app.workpanel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits [delayMillis], then calls hideLoading on the panel's activity.
 */
suspend fun delayedPanelAction(scope: CoroutineScope, delayMillis: Long, panel: WorkPanelPopupDialog) {
    // Cancelling during the wait skips hideLoading entirely.
    delay(delayMillis)
    panel.activity.hideLoading()
}
