/*
 * Maintains the app's log directory: it removes logs and archives past a fixed age, and it packs a
 * selection of logs into a zip. Both paths take each log's time from a timestamp embedded in its
 * file name and fall back to the file's modification time. packLogs flushes pending logs, filters
 * .txt files by date and orders them. It then optionally writes a logcat dump beside them and
 * picks files until an estimated compressed size passes the limit. Finally it zips the files,
 * passes the archive to the callback, and deletes the temporary dump.
 */
package app.log3

import app.beltalor.ComparatorFactory
import app.media.Closeables
import app.media.Logger
import app.storage.AppDir
import app.util2.AppUtils
import app.util2.FormatUtil
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.Date
import java.util.HashSet
import java.util.regex.Pattern

object LogManager {
    // Logs and log archives older than 15 days are deleted
    private const val LOG_KEEP_MILLIS = 1296000000L

    /**
     * Matches four digits followed by four two-digit groups, all joined by underscores;
     * getLogTimestamp parses this form as yyyy_MM_dd_HH_mm.
     */
    val TIMESTAMP_PATTERN: Pattern = Pattern.compile("[0-9]{4}_[0-9]{2}_[0-9]{2}_[0-9]{2}_[0-9]{2}")
    fun formatDate(millis: Long): String {
        val date = Date(millis)
        val formatter = DateFormatCache.getDateFormat("yyyy-MM-dd HH:mm:ss")
        // A formatting failure yields an empty string instead of an exception.
        return try {
            val formatted = formatter.format(date)
            formatted
        } catch (e: Exception) {
            ""
        }
    }
    @JvmStatic
    fun deleteExpiredLogs() {
        val logDir = File(AppDir.LOG.path())
        // listFiles returns null when the path is not a readable directory, and that case is
        // treated like an empty directory.
        val dirFiles = logDir.listFiles()
        if (dirFiles == null || dirFiles.isEmpty()) {
            AppUtils.logInfo("LogManager", "no file in log dir")
            return
        }
        for (file in dirFiles) {
            val fileName = file.name
            if (fileName.endsWith(".txt")) {
                val timestamp = getLogTimestamp(file)
                // Keeps the file while its age is under the limit; a timestamp in the future gives
                // a negative age, so that file is also kept.
                if (LOG_KEEP_MILLIS > System.currentTimeMillis() - timestamp) continue
            } else if (fileName.endsWith(".zip")) {
                // Archive time is taken from the file name, falling back to the modification time
                var timestamp: Long = -1L
                // Zip names are matched with ZipArchiver's pattern and parsed as
                // yyyy-MM-dd-HH-mm-ss, not the underscore form used for .txt logs.
                if (file.name.contains(".")) {
                    val baseName = file.nameWithoutExtension
                    val matcher = ZipArchiver.TIMESTAMP_PATTERN.matcher(baseName)
                    if (matcher.find()) {
                        val timeString = baseName.substring(matcher.start(), matcher.end())
                        try {
                            timestamp = DateFormatCache.getDateFormat("yyyy-MM-dd-HH-mm-ss").parse(timeString).time
                        } catch (e: Throwable) {
                            Logger.logThrowable("LogZipCompress", e)
                        }
                    }
                }
                // A value of -1 means no time was found in the name or parsing it failed.
                if (timestamp == -1L) {
                    timestamp = file.lastModified()
                }
                if (LOG_KEEP_MILLIS > System.currentTimeMillis() - timestamp) continue
            }
            // Files that end in neither .txt nor .zip skip both age checks and reach this deletion
            // whatever their age.
            val sizeMessage = "delete file:$fileName"
            AppUtils.logInfo("LogManager", sizeMessage)
            Closeables.deleteFile(file)
        }
    }
    fun getLogTimestamp(file: File): Long {
        // A name with no dot falls back to its modification time.
        if (!file.name.contains(".")) {
            return file.lastModified()
        }
        val baseName = file.nameWithoutExtension
        val matcher = TIMESTAMP_PATTERN.matcher(baseName)
        if (!matcher.find()) {
            return file.lastModified()
        }
        val timeString = baseName.substring(matcher.start(), matcher.end())
        return try {
            // Only the first match is parsed; any text before or after it in the name is ignored.
            DateFormatCache.getDateFormat("yyyy_MM_dd_HH_mm").parse(timeString).time
        } catch (e: Throwable) {
            Logger.logThrowable("LogManager", e)
            file.lastModified()
        }
    }

    /**
     * Packs the app logs within a time range, plus an optional logcat dump, into a zip file
     * and hands it to [callback].
     */
    @Throws(FileNotFoundException::class)
    suspend fun packLogs(
        startDate: Long,
        endDate: Long,
        maxSizeMb: Int,
        logcatStartMillis: Long,
        newestFirst: Boolean,
        zipName: String,
        callback: suspend (File) -> Unit
    ): Boolean {
        // Flushes pending log output first, so the newest entries are on disk before files are
        // listed and sized.
        app.solbevel.Logger.flush()
        val allFiles = File(AppDir.LOG.path()).listFiles()
        if (allFiles == null) {
            Logger.logError("LogManager", "empty log files")
            return false
        }

        val dateRange = "collecting from " + formatDate(startDate) + " to " + formatDate(endDate)
        AppUtils.logInfo("LogManager", dateRange)
        val selectedLogs = ArrayList<TimedFile>()
        for (file in allFiles) {
            val fileName = file.name
            if (file.isFile && fileName.endsWith(".txt")) {
                val timestamp = getLogTimestamp(file)
                // The range includes both ends.
                if (timestamp in startDate..endDate) {
                    selectedLogs.add(TimedFile(file, timestamp))
                    AppUtils.logInfo("LogManager", "include:" + fileName)
                    continue
                }
            }
            AppUtils.logInfo("LogManager", "exclude:" + fileName)
        }
        val logCountMessage = "app logs size:" + selectedLogs.size
        AppUtils.logInfo("LogManager", logCountMessage)
        if (selectedLogs.isEmpty()) {
            Logger.logError("LogManager", "no app logs")
            return false
        }
        // Files are taken from the front of this list until the size limit is passed, so this
        // ordering decides which logs survive the cap; sorting is skipped for a single file.
        if (newestFirst) {
            if (selectedLogs.size > 1) {
                selectedLogs.sortWith(ComparatorFactory(10))
            }
        } else if (selectedLogs.size > 1) {
            selectedLogs.sortWith(ComparatorFactory(9))
        }
        var logcatFile: File? = null
        // A value of 100 or less turns off the logcat dump.
        if (logcatStartMillis > 100L) {
            val dateFormatted = DateFormatCache.getDateFormat("yyyy_MM_dd_HH_mm").format(Date())
            val logcatFilePath = AppDir.LOG.path() + "/logcat-" + dateFormatted + ".txt"
            val logMessage = "collectLogCat called with: $logcatFilePath, startMillis = $logcatStartMillis"
            AppUtils.logInfo("LogcatCollector", logMessage)
            try {
                val outputFile = File(logcatFilePath)
                // The file name resolves only to the minute, so this removes a dump left by an
                // earlier run in the same minute.
                if (outputFile.exists()) {
                    outputFile.delete()
                }
                val logcatContent = com.bumptech.glide.d_2.z(logcatStartMillis)
                val contentLength = logcatContent.length
                val contentLengthMessage = "content length:$contentLength"
                AppUtils.logInfo("LogcatCollector", contentLengthMessage)
                // Too short to be a useful logcat dump
                if (logcatContent.length > 10) {
                    FileOutputStream(outputFile).use { fos ->
                        fos.write(logcatContent.toByteArray(Charsets.UTF_8))
                    }
                    // Set only after a successful write, so a failed or too-short dump leaves
                    // logcatFile null and nothing extra is packed.
                    logcatFile = outputFile
                }
            } catch (e: Throwable) {
                Logger.logFailure("LogcatCollector", "collectLogCat failed", e)
            }
        }
        AppUtils.logInfo("LogManager", "logs packing task started")
        val destFiles = HashSet<File>()
        // Compressed sizes are estimated as 15% of each file's raw length, not measured.
        val compressionRatio = 0.15f
        // The first multiplication is done in Int and then widened by 1024L; for maxSizeMb 5 the
        // limit is 5,242,880 bytes.
        val maxSizeBytes = maxSizeMb * 1024 * 1024L
        var currentSize = 0L
        if (logcatFile != null) {
            destFiles.add(logcatFile)
            // The dump is counted first, so it reduces the room left for app logs.
            currentSize = (logcatFile.length() * compressionRatio).toLong()
        }
        for (selectedLog in selectedLogs) {
            // destFiles is a HashSet, so the sort order does not carry into the set; the sort only
            // decides which files get in.
            destFiles.add(selectedLog.file)
            currentSize += (selectedLog.file.length() * compressionRatio).toLong()
            // The check comes after the add, so the file that crosses the limit is still packed.
            // With a 1 MB cap and 4 MB logs, each estimated at 629,145 bytes, the second log
            // brings the total to 1,258,290 bytes and stops the loop with two files included.
            if (currentSize > maxSizeBytes) {
                break
            }
        }
        val destFilesCount = destFiles.size
        val formattedSize = FormatUtil.formatSize(2, currentSize)
        val statsMessage = "dest file count:" + destFilesCount + " estimated size:" + formattedSize
        AppUtils.logInfo("LogManager", statsMessage)
        val zipFile = ZipArchiver.compressWithRetry(destFiles, zipName)
        val packSize = zipFile.length()
        val packSizeFormatted = FormatUtil.formatSize(2, packSize)
        val packMessage = "pack size:$packSizeFormatted"
        AppUtils.logInfo("LogManager", packMessage)
        callback(zipFile)
        // The temporary logcat dump is deleted only after the callback returns; the zip file
        // itself is left in place.
        logcatFile?.delete()
        return true
    }
}
