package app.network

import app.media.DownloadListener
import app.media.Logger
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.head
import io.ktor.client.request.header
import io.ktor.http.isSuccess
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads a file from a given URL in ranged chunks.
 */
internal class FileDownloadCoroutine (
    url: String,
    file: File,
    listener: DownloadListener,
    chunkSize: Long
) {
    private val url: String
    private val file: File
    private val listener: DownloadListener
    private val chunkSize: Long

    /**
     * Creates an instance of [FileDownloadCoroutine].
     * @param url The URL of the file to be downloaded.
     * @param file The File file to write the bytes read to.
     * @param listener The callback told the progress before each chunk is requested.
     * @param chunkSize The size of size of each downloaded chunk
     */
    init {
        this.url = url
        this.file = file
        this.listener = listener
        this.chunkSize = chunkSize
    }
    /**
     * Reads the content length from the provided URL, then downloads the file chunk by chunk
     * with range requests and writes the bytes to the provided file.
     */
    @Throws(IOException::class)
    suspend fun download(): Unit = withContext(Dispatchers.IO) {
        val response = AppConfig.CoroutineApi.head(url)
        // A missing Content-Length header fails the download before the output file is created or
        // truncated.
        val contentLength = response.headers["Content-Length"]?.toLong() ?: throw IOException("download response failed:$response")
        val contentRange = contentLength - 1
        Logger.logInfo("NetworkLayer", "download length:$contentLength")

        // FileOutputStream truncates an existing file, and use() closes it even when a chunk
        // request throws.
        val fos = FileOutputStream(file)

        fos.use {
            var start = 0L
            // request each chunk
            while (true) {
                // Reports the offset of the next chunk, so the last report is below contentLength
                // and no report follows the final write.
                listener.onProgress(start, contentLength)
                // clamp the end of the chunk to the last byte of the content
                val end = min(start + chunkSize - 1, contentRange)
                // build the request and start downloading
                val chunkResponse = AppConfig.CoroutineApi.get(url) {
                    header("Range", "bytes=$start-$end")
                }
                if (!chunkResponse.status.isSuccess()) throw IOException("download chunk failed:${chunkResponse.status}")
                val responseData: ByteArray = chunkResponse.body()
                it.write(responseData)
                Logger.logInfo("NetworkLayer", "write length:${responseData.size}")
                // A body as long as the whole content means the server ignored Range and sent
                // everything at once, so stop. Otherwise continue until the clamped end reaches
                // the last byte. With length 2500 and chunk 1000: 0-999, 1000-1999, 2000-2499.
                if (responseData.size.toLong() != contentLength && end < contentRange) {
                    start += chunkSize
                } else {
                    break
                }
            }
        }
    }
}
