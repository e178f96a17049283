package app.log3

import activityresult.AppContext
import app.media.Logger
import app.util2.ResultKt
import kotlinx.coroutines.delay
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.HashSet
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Compresses collected log files into a ZIP archive, compressing once more if
 * the output stays unusually small.
 */
object ZipArchiver {

    /**
     * Matches six dash-separated digit groups (four digits, then five pairs), the same shape
     * buildZipPath gives its timestamp.
     */
    val TIMESTAMP_PATTERN: Pattern = Pattern.compile("[0-9]{4}-[0-9]{2}-[0-9]{2}-[0-9]{2}-[0-9]{2}-[0-9]{2}")

    /**
     * Builds the output zip path: `<sdcard>/Android_<phone>_<timestamp>.zip`.
     */
    fun buildZipPath(phone: String): String {
        // The timestamp only resolves to the second, so two calls within one second yield the same
        // path. compressFiles then deletes the earlier archive.
        val timeStamp = DateFormatCache.getDateFormat("yyyy-MM-dd-HH-mm-ss").format(System.currentTimeMillis())
        val basePath = AppContext.getInstance().getSDCardPath()
        return basePath + "/Android_" + phone + "_" + timeStamp + ".zip"
    }

    /**
     * Zips the given files into entries named after the sources.
     * Deletes the partial zip on any failure.
     */
    fun compressFiles(targetPath: String, sources: Set<File>): File {
        val zipFile = File(targetPath)
        if (zipFile.exists()) {
            zipFile.delete()
        }
        val zipOutStream = ZipOutputStream(FileOutputStream(zipFile))
        try {
            // The buffer is a fifth of free heap, but at least 2 KB. For example, 50 MB free gives
            // a 10 MB buffer.
            val freeMem = (Runtime.getRuntime().freeMemory() / 5).toInt()
            val buffer = ByteArray(Math.max(freeMem, 2 * 1024))
            for (file in sources) {
                val entryName = file.name
                zipOutStream.putNextEntry(ZipEntry(entryName))
                var total = 0L
                FileInputStream(file).use { srcInput ->
                    var len = srcInput.read(buffer)
                    while (len > 0) {
                        zipOutStream.write(buffer, 0, len)
                        total += len
                        len = srcInput.read(buffer)
                    }
                }
                Logger.logInfo("LogZipCompress", "$entryName > ${ResultKt.formatSize(1, total)}")
                zipOutStream.closeEntry()
            }
            // Closing here writes the central directory before the file is returned. The later
            // close in finally has no further effect.
            zipOutStream.close()
            return zipFile
        } catch (t: Throwable) {
            // A partial archive is removed and the error rethrown, so callers never receive a
            // truncated zip.
            zipFile.delete()
            throw t
        } finally {
            zipOutStream.close()
        }
    }

    /**
     * Compresses [files] for [phone], then waits up to 7 times 300 ms for the
     * archive to grow beyond 100 bytes; if it doesn't, deletes it and
     * compresses once more.
     */
    suspend fun compressWithRetry(files: HashSet<File>, phone: String): File {
        var zipFile = compressFiles(buildZipPath(phone), files)
        // This waits at most 7 × 300 ms = 2.1 s before retrying.
        for (i in 0 until 7) {
            delay(300)
            // An archive with no entries is 22 bytes (only the end-of-central-directory record),
            // well under this 100-byte threshold.
            if (zipFile.length() > 100) {
                return zipFile
            }
        }
        Logger.logError("LogZipCompress", "retry due to final size invalid")
        zipFile.delete()
        // The second attempt gets a fresh timestamped path and is returned without a size check.
        zipFile = compressFiles(buildZipPath(phone), files)
        return zipFile
    }
}
