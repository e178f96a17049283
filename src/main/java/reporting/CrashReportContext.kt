package reporting

import app.media.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Exception handler for fire-and-forget crash-report jobs: a report that fails itself is only
 * logged, never rethrown. [kind] tells which report job it guards (4: the GIF play-loop report).
 */
class CrashReportContext(private val kind: Int) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.logError("CrashReport", "report job $kind failed", exception)
    }
}
