package stats

import app.util2.AppUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import listener.PayloadListener

/**
 * The coroutine block that reports the open of one screen or feature ([page], e.g.
 * "VideoTrim2GifActivity" or "FileChooserOpenGif"); c_2.A wraps page and listener in it and hands
 * it to CoroutineLauncher. This build keeps no stats store or stats SDK (as with
 * ReportUtil.reportEvent), so the open is recorded in the log, then [listener] is told.
 */
class StatsPayload(
    private val page: String,
    private val listener: PayloadListener?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** Records the open of [page] and tells [listener], when there is one. */
    suspend fun report() {
        AppUtils.logInfo("PageStats", "page open:$page")
        listener?.onReported(page)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { report() }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
