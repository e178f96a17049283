/*
 * Uploads a finished compressed crash log, first packing in an extra file when the optional uri
 * resolves to a local path and a file. Each failed step (null uri, empty path, unresolved file)
 * falls back to uploading the compressed file alone under logPath.
 */
package app.crash

import android.net.Uri
import app.media.UriFileStore
import app.lambdas.CoroutineLauncher
import app.util2.AppUtils
import activityresult.AppContext
import java.io.File

class CompressedFileHandler(private val uri: Uri?, private val logPath: String) {

    suspend fun handle(compressedFile: File) {
        AppUtils.logInfo("CrashHelper", "compressFinished:$compressedFile $uri")
        // With no uri there is nothing extra to attach, so the compressed file goes up unchanged.
        if (uri == null) {
            CrashLogUploader.uploadFile(compressedFile, logPath)
            return
        }
        val context = AppContext.instance.context
        val extraStr = CoroutineLauncher.queryPath(context, uri)
        AppUtils.logInfo(
            "CrashHelper",
            "extra abs path:$extraStr"
        )
        if (extraStr.isNullOrEmpty()) {
            CrashLogUploader.uploadFile(compressedFile, logPath)
            return
        }
        // A null result means no file backs this path; otherwise extra.first is taken as the File
        // to pack.
        val extra = UriFileStore.resolveFile(context, uri, extraStr)
        AppUtils.logInfo("CrashHelper", "extra:$extra")
        if (extra == null) {
            CrashLogUploader.uploadFile(compressedFile, logPath)
            return
        }
        // pack the extra file together with the compressed file, then upload
        val newFile = CrashLogUploader.packLogFile(compressedFile, extra.first as File, extraStr)
        CrashLogUploader.uploadFile(newFile, logPath)

        // packLogFile can return the compressed file itself, so the extra path is recorded only
        // when a new packed file was made.
        if (newFile != compressedFile) {
            // remember the packed extra path
            CrashLogUploader.uploadedKeys.add(extraStr)
        }
    }
}
