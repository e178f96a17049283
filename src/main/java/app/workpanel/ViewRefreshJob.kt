/*
 * Calls decode on the given view; the scope argument goes unused.
 */
package app.workpanel

import com.synonex.videoinspector.work.view.BaseNsGifView
import kotlinx.coroutines.CoroutineScope

suspend fun viewRefreshJob(scope: CoroutineScope, view: BaseNsGifView) {
    view.decode()
}
