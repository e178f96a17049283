package app.crash

import android.net.Uri
import kotlinx.coroutines.coroutineScope

class CrashReportLauncher(
    private val traceName: String,
    private val throwable: Throwable,
    private val uri: Uri?
) {
    suspend fun launch() {
        val submitter = CrashReportSubmitter(traceName, throwable, uri)
        // Waits until submit finishes and rethrows any failure from it.
        coroutineScope {
            submitter.submit(this)
        }
    }
}
