/*
 * Saves a video file to the device gallery through GifMediaUtil.insertVideo, picking its MIME type
 * from the file's extension. The three arguments are cast before the try block, so wrong argument
 * types throw ClassCastException to the caller. Failures inside the try block are logged and sent
 * to CrashLogger instead of being thrown, and the result is always Unit.
 */
package app.media

import android.content.Context
import app.crash.CrashLogger
import app.util2.AppUtils
import java.io.File
import java.util.Locale

object GallerySaveVideo : (Any, Any, Any) -> Any {

    override operator fun invoke(first: Any, second: Any, third: Any): Any {
        val context = first as Context
        val videoFile = second as File
        val str = third as String
        try {
            // Locale.ROOT makes the match independent of the device language, so "MP4" and "mp4"
            // both match "mp4".
            val extensionLowercase = videoFile.extension.lowercase(Locale.ROOT)
            // Look up the MIME type for the file extension
            val mimeTypes = Closeables.mimeTypes
            // This value is kept when no table row matches the extension.
            var extForMime = "*/*"
            var i = 0
            while (true) {
                if (i >= 66) {
                    break
                }
                val arr = mimeTypes[i]
                // The first matching row wins: column 0 holds the extension and column 1 holds the
                // MIME type passed on.
                if (extensionLowercase == arr[0]) {
                    extForMime = arr[1]
                    break
                }
                i++
            }
            val uri = GifMediaUtil.insertVideo(context, extForMime, videoFile.absolutePath, videoFile.nameWithoutExtension, str)
            AppUtils.logInfo("ArtWorkUtils", "save video gallery:$uri")
        } catch (e: Exception) {
            Logger.error("ArtWorkUtils", "save video gallery error", e)
            CrashLogger.logError(e, "save video gallery error:${e.message}", null)
        }
        return Unit
    }
}
