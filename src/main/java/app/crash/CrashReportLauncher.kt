package app.crash

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Submits one crash report. Kotlin callers call [launch] from their coroutine; Java callers hand
 * the launcher itself to a coroutine builder as its block (`suspend CoroutineScope.() -> Unit`
 * in its JVM form: invoke(scope, continuation)).
 */
class CrashReportLauncher(
    private val traceName: String,
    private val throwable: Throwable,
    private val uri: Uri?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    /** The Java callers' form; the trailing continuation (always null there) is not used. */
    constructor(traceName: String, throwable: Throwable, uri: Uri?, completion: Continuation<*>?) :
        this(traceName, throwable, uri)

    suspend fun launch() {
        val submitter = CrashReportSubmitter(traceName, throwable, uri)
        // Waits until submit finishes and rethrows any failure from it.
        coroutineScope {
            submitter.submit(this)
        }
    }

    /** Runs [launch] as the block of a coroutine builder; returns COROUTINE_SUSPENDED while it waits. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::launch.startCoroutineUninterceptedOrReturn(completion)
}
