package app.media

/**
 * Told how a chunked file download goes (FileDownloadCoroutine): the bytes done so far before each
 * chunk, and the failure that ends it. The upgrade dialog implements it to show the percentage.
 */
interface DownloadListener {
    /** [progress] bytes of [totalSize] are written so far. */
    fun onProgress(progress: Long, totalSize: Long)

    fun onDownloadFailed(throwable: Throwable)
}
