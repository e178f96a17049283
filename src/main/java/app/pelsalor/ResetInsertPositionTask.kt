package app.pelsalor

import app.media.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Back pressed while an insert position is pending on the frame management page: after
 * [delayMillis] the position is dropped, so media picked later are not inserted there.
 */
class ResetInsertPositionTask(
    private val delayMillis: Long,
    // Completion slot of the compiled coroutine form; the launching job supplies its own.
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val page: GifFramePageController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        Logger.d("GifFrmMgrPage", "reset insert position:${page.insertPosition}")
        page.insertPosition = -1
    }
}
