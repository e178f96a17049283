/*
 * Sends crash data to the server in two stages. submitCrashReport parses a tombstone file, posts a
 * JSON summary to "/crash_report" and saves the returned crash id and a time in AppSettings.
 * Later, uploadPendingLog reads that id back and, if the crash is under five days old, has
 * collectAndUpload ask LogManager to pack the logs around the crash time. Each packed zip may be
 * merged with an extra file by packLogFile, which checks the result with ensurePackedFile, and is
 * then sent by uploadFile, which clears the saved id and time on success. The two preference keys
 * are the state shared between the stages, and a Mutex makes uploadPendingLog calls run one at a
 * time.
 */
package app.crash

import android.net.Uri
import app.log3.LogManager
import app.network.ApiException
import app.network.AppConfig
import app.network.ByteArrayBody
import app.network.Response
import app.prefs.AppSettings
import app.util2.AppUtils
import app.media.Closeables
import app.util2.ProgressLogger
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpHeaders
import io.ktor.util.cio.readChannel
import io.ktor.util.toByteArray
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import oaid.OaidHelper
import xcrash.TombstoneManager
import xcrash.TombstoneParser

internal object CrashLogUploader {

    private const val CRASH_ID_PREF_KEY = "upload_log_crash_id"
    private const val CRASH_OCCUR_TIME = "crash_occur_time"

    /**
     * Destination paths that packLogFile will no longer pack; a path is added only when its extra
     * file exceeds the size cap, and the set is kept in memory only.
     */
    internal val uploadedKeys = LinkedHashSet<String>()
    /**
     * Held for the whole of uploadPendingLog so two callers never read and clear the pending crash
     * id at the same time.
     */
    private val dispatcher = Mutex()
    /**
     * Streams the file as the request body with an explicit Content-Length; an empty or missing
     * file is skipped because File.length() returns 0 for both. A failed Response throws
     * ApiException and leaves the prefs and the file in place.
     */
    suspend fun uploadFile(targetFile: File, dbTag: String) {
        val length = targetFile.length()
        if (length <= 0L) {
            return
        }
        val url = "/upload/log/" + dbTag

        val response = AppConfig.CoroutineApi.post(url) {
            setBody(targetFile.readChannel())
            headers[HttpHeaders.ContentLength] = length.toString()
        }
        val reply = response.body<Response<Any>>()
        if (!reply.isSuccess){
            throw ApiException(reply.code, reply.message)
        }
        AppUtils.logInfo("CrashHelper", "upload succeed")
        // Success clears both keys so uploadPendingLog stops sending logs for this crash.
        AppSettings.prefsEditor().prefs.edit().apply {
            remove(CRASH_ID_PREF_KEY)
            remove(CRASH_OCCUR_TIME)

        }.apply()
        targetFile.delete()
    }

    /**
     * Returns a new zip holding every file entry of logFile plus packedFile. It returns logFile
     * unchanged when the key was skipped before, when packedFile is empty or over the cap, or when
     * packing throws.
     */
    suspend fun packLogFile(
        logFile: File, packedFile: File, destPath: String
    ): File {
        if (uploadedKeys.contains(destPath)) {
            AppUtils.logInfo("CrashHelper", "$packedFile already upload")
            return logFile
        }
        var zipOS: ZipOutputStream? = null
        var zipFile: ZipFile? = null
        try {
            val totalLength = packedFile.length()
            val logLength = ProgressLogger.formatSize(1, totalLength)
            AppUtils.logInfo("CrashHelper", "start pack:$packedFile $logLength")
            // Files above 60 MiB are never packed and are remembered as handled
            if (totalLength > 62914560L) {
                uploadedKeys.add(destPath)
                return logFile
            }
            if (totalLength < 1) {
                return logFile
            }
            // The new archive is written beside logFile, so logs.zip gives logs_1.zip; logFile is
            // deleted only after a full copy.
            val destFile = File(
                logFile.parentFile, logFile.nameWithoutExtension + "_1.zip"
            )
            zipOS = ZipOutputStream(FileOutputStream(destFile))
            zipFile = ZipFile(logFile)
            val zipList = zipFile.entries()
            while (zipList.hasMoreElements()) {
                val fileNode = zipList.nextElement() as ZipEntry
                if (fileNode.isDirectory) {
                    AppUtils.logInfo("CrashHelper", "ignore ${fileNode.name}")
                    continue
                }
                // A fresh ZipEntry carrying only the name lets the stream compute size and CRC
                // again instead of reusing the source's compressed metadata.
                zipOS.putNextEntry(ZipEntry(fileNode.name))
                val inputStream = zipFile.getInputStream(fileNode)
                val outputStream = zipOS
                val freeMemory = Runtime.getRuntime().freeMemory()
                // The buffer takes a fifth of free heap but at least 64 KiB; with 100,000 bytes
                // free, 20,000 is raised to 65,536.
                val bufferLen = (freeMemory * 0.2).toInt()
                val buffer = ByteArray(max(bufferLen, 65536))
                var cnt: Int
                var byteCount = 0
                while (inputStream.read(buffer).also { cnt = it } != -1) {
                    outputStream.write(buffer, 0, cnt)
                    byteCount += cnt
                }
                AppUtils.logInfo("CrashHelper", "copy ${fileNode.name} byteCount:$byteCount")
                zipOS.closeEntry()
            }
            zipFile.close()
            val freeMemory = Runtime.getRuntime().freeMemory()
            val bufferLen = (freeMemory / 5)
            // This buffer also takes a fifth of free heap, with a floor of 2048 bytes; 10,000,000
            // free bytes gives a 2,000,000-byte buffer.
            val buffer = ByteArray(max(bufferLen.toInt(), 2048))
            // The entry is named from the epoch milliseconds plus packedFile's extension, so
            // repeated packs get distinct names.
            val zipEntry = ZipEntry(
                System.currentTimeMillis().toString() + "." + packedFile.extension
            )
            zipOS.putNextEntry(zipEntry)
            val inputStream = FileInputStream(packedFile)
            var cnt = 0
            var byteCount = 0L
            inputStream.use {
                while (inputStream.read(buffer).also { cnt = it } > 0) {
                    zipOS.write(buffer, 0, cnt)
                    byteCount += cnt
                }
                AppUtils.logInfo(
                    "CrashHelper", "pack size:" + ProgressLogger.formatSize(1, byteCount)
                )
            }
            zipOS.closeEntry()
            zipOS.close()
            // Closing zipOS first writes the central directory, so ensurePackedFile can open
            // destFile as a zip.
            ensurePackedFile(destFile, zipEntry.name)
            logFile.delete()
            return destFile
        } catch (e: Throwable) {
            AppUtils.logErrorArgs("CrashHelper", "pack extra file error", e)
        } finally {
            // Both are closed again here so a failure partway never leaves handles open; closing
            // an already closed stream or ZipFile does nothing.
            Closeables.closeQuietly(zipFile)
            Closeables.closeQuietly(zipOS)
        }
        return logFile
    }

    /**
     * Files under 200 bytes are deleted without upload. The context argument is only passed to
     * toByteReadChannel while the JSON bytes are read.
     */
    suspend fun submitCrashReport(isMainThread: CoroutineContext, targetFile: File) {
        val len = targetFile.length()
        if (len < 200) {
            TombstoneManager.deleteTombstone(targetFile)
            return
        }
        AppUtils.logInfo("CrashHelper", "start submit:$targetFile size:$len")
        val crashInfo = CrashInfo()
        val crashMap = TombstoneParser.parse(targetFile.absolutePath)
        crashInfo.setGuid(OaidHelper.getOaid() ?: "")
        val javaStack = crashMap["java stacktrace"]
        // Keep only the first line of the java stack trace, or at most 200 chars
        val stackSummary = if (!javaStack.isNullOrEmpty()) {
            // "java.lang.IllegalStateException: x\n\tat a.b()" becomes
            // "java.lang.IllegalStateException: x". A first line keeps its full length, while a
            // single-line trace of 300 chars is cut to 200.
            var summary = javaStack.trim()
            val lineEnd = summary.indexOf("\n")
            if (lineEnd > 0) {
                summary = summary.substring(0, lineEnd)
            } else if (summary.length > 200) {
                summary = summary.substring(0, 200)
            }
            summary
        } else {
            ""
        }
        crashInfo.setTitle(stackSummary)
        crashInfo.setType(crashMap["Crash type"] ?: "")
        crashInfo.setAppVersion(crashMap["App version"] ?: "")
        crashInfo.setOsVersion(crashMap["OS version"] ?: "")
        // A missing or non-numeric API level becomes -1.
        crashInfo.setApiLevel(crashMap["API level"]?.toIntOrNull() ?: -1)
        crashInfo.setBrand(crashMap["Brand"] ?: "")
        crashInfo.setModel(crashMap["Model"] ?: "")
        crashInfo.setCrashTime(crashMap["Crash time"] ?: "")
        // The whole tombstone text is sent as full info alongside the parsed fields.
        crashInfo.setFullInfo(targetFile.readText())
        val postByteArray = crashInfo.toJson().byteInputStream().buffered()
            .toByteReadChannel(isMainThread).toByteArray()
        val response = AppConfig.CoroutineApi.post("/crash_report") {
            setBody(ByteArrayBody(postByteArray))
        }
        val reply = response.body<Response<String>>()
        if (!reply.isSuccess){
            throw ApiException(reply.code, reply.message)
        }
        val result = reply.data
        AppUtils.logInfo("CrashHelper", "submit success " + result)
        // The tombstone is deleted only after a successful reply; a thrown ApiException keeps it
        // for another try.
        TombstoneManager.deleteTombstone(targetFile)

        // The returned data is the server's crash id, and saving it with the current time is what
        // gives uploadPendingLog work to do. Empty data means no log upload follows.
        if (!result.isNullOrEmpty()) {
            AppSettings.prefsEditor().putString(CRASH_ID_PREF_KEY, result)
            AppSettings.prefsEditor().putLong(System.currentTimeMillis(), CRASH_OCCUR_TIME)
        }

    }

    /**
     * Sends logs for the saved crash id, if any; it returns early when no id is stored or the
     * stored time is unusable. Stale entries are cleared first.
     */
    suspend fun uploadPendingLog() {
        dispatcher.lock()
        try {
            val crashID = AppSettings.prefsEditor().getString(CRASH_ID_PREF_KEY)
            if (crashID.isNullOrEmpty()) {

                return
            }
            AppUtils.logInfo("CrashHelper", "perform log upload for crash:$crashID")
            val occurTime = AppSettings.prefsEditor().getLong(CRASH_OCCUR_TIME, -1L)
            AppUtils.logInfo("CrashHelper", "crash occur time:$occurTime")
            // This catches the -1 default when no time was stored; the id stays saved in that
            // case.
            if (occurTime < 100L) {
                return
            }
            val timeDelta = System.currentTimeMillis() - occurTime
            // A crash six days ago gives a delta above 432,000,000 ms, so both keys are dropped
            // and nothing is sent.
            if (timeDelta > TimeUnit.DAYS.toMillis(5L)) {
                val timeDesc = LogManager.formatDate(occurTime)
                AppUtils.logInfo("CrashHelper", "log upload time[$timeDesc] expired")
                AppSettings.prefsEditor().prefs.edit().apply {
                    remove(CRASH_ID_PREF_KEY)
                    remove(CRASH_OCCUR_TIME)

                }.apply()
                return
            }
            collectAndUpload(crashID, occurTime, uri = null)
        } finally {
            dispatcher.unlock()
        }
    }

    /**
     * Polls up to 10 times, waiting 800 ms before each try, so about 8 s at most, until the named
     * entry reports more than 50 bytes. Any exception, such as getEntry returning null for a
     * missing entry, ends the checks and is only logged; the caller continues either way.
     */
    suspend fun ensurePackedFile(
        destFile: File, zipEntryName: String
    ) {
        try {
            for (i in 0..9) {
                delay(800L)
                ZipFile(destFile).use { fileZip ->
                    val size =
                        fileZip.getEntry(zipEntryName).size
                    AppUtils.logInfo("CrashHelper", "ensure[$i]:$size")
                    if (size > 50) {
                        return
                    }
                }
            }
        } catch (e: Throwable) {
            AppUtils.logErrorArgs("CrashHelper", "pack extra file ensure error", e)
        }
    }

    suspend fun collectAndUpload(
        crashID: String, occurTime: Long, uri: Uri?
    ) {
        AppUtils.logInfo("CrashHelper", "start to upload log")
        try {
            // Logs are taken from 20 minutes before the crash up to now.
            val startTime = occurTime - TimeUnit.MINUTES.toMillis(20L)
            val endTime = System.currentTimeMillis()
            // At 2 h after the crash the delta is 2 h 10 min, so the crash time minus 10 min is
            // kept; at 4 h the delta is 4 h 10 min and the value becomes 0.
            var maybeMemoryEndTime = occurTime - TimeUnit.MINUTES.toMillis(10L)
            val deltaMillis = endTime - maybeMemoryEndTime
            if (deltaMillis > TimeUnit.HOURS.toMillis(3L)) {
                maybeMemoryEndTime = 0
            }
            val deviceID = OaidHelper.getOaid().toString()
            // packLogs calls the block with each zip it produces, and each zip is uploaded under
            // the crash id.
            val uploadResult = LogManager.packLogs(
                startTime, endTime, 2, maybeMemoryEndTime, false, deviceID
            ) { logZip: File ->
                val extraPath = uri?.path
                val target = if (extraPath == null) {
                    logZip
                } else {
                    // With a uri path, that file is merged into the zip, and the path itself
                    // serves as the skip key in uploadedKeys.
                    packLogFile(logZip, File(extraPath), extraPath)
                }
                uploadFile(target, crashID)
            }
            // A false result clears the pending crash, so uploadPendingLog finds nothing to send
            // afterwards.
            if (!uploadResult) {

                AppSettings.prefsEditor().prefs.edit().apply {
                    remove(CRASH_ID_PREF_KEY)
                    remove(CRASH_OCCUR_TIME)

                }.apply()
            }
        } catch (e: Throwable) {
            // Every failure that reaches here is logged and swallowed, so callers get no error and
            // the keys are not cleared here.
            AppUtils.logErrorArgs("CrashHelper", "collect error", e)
        }
    }
}
