/*
 * Submits each Java, native and ANR xcrash log in the xCrash log directory as a crash report, in
 * sorted order, then runs the pending-log upload once.
 */
package app.crash

import app.beltalor.ComparatorFactory
import kotlinx.coroutines.CoroutineScope
import java.io.File

class CrashFileSubmitter {
    suspend fun submit(coroutineScope: CoroutineScope) {
        val suffixes = arrayOf(".java.xcrash", ".native.xcrash", ".anr.xcrash")
        // A null log dir or a path that is not an existing directory gives an empty array, so
        // nothing runs.
        val filteredFiles = xcrash.XCrash.getLogDir()?.let {
            File(it).takeIf { dir -> dir.exists() && dir.isDirectory }
                ?.listFiles { _, name -> suffixes.any { suffix -> name.endsWith(suffix) } }
                ?.also { files -> files.sortWith(ComparatorFactory(25)) }
        } ?: arrayOf()


        filteredFiles.forEach { CrashLogUploader.submitCrashReport(coroutineScope.coroutineContext, it) }
        if (filteredFiles.isNotEmpty()) {
            CrashLogUploader.uploadPendingLog()
        }
    }
}
