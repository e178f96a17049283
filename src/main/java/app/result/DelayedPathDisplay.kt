package app.result

import android.os.SystemClock
import com.synonex.videoinspector.R
import com.synonex.videoinspector.video.result.VideoResultActivity
import android.os.Build
import android.provider.MediaStore
import app.lambdas.CoroutineLauncher
import app.media.GifMediaUtil
import app.media.MediaLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.text.StringSearchUtil

/**
 * Resolves the export path off the main thread, then shows either a failure
 * message or the result panel with the path text.
 */
class DelayedPathDisplay(private val startTime: Long, private val activity: VideoResultActivity, private val controller: ExportController) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** The decompiled coroutine-block form used by ExportController.startExport; completion is not kept. */
    constructor(startTime: Long, activity: VideoResultActivity, controller: ExportController, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(startTime, activity, controller)

    /** Runs [display] as the body of the coroutine the launcher starts. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { display() }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    suspend fun display() {
        val resolvedPath = withContext(Dispatchers.IO) { resolveFilePath(controller) }
        // Keeps the loading state up for at least 400 ms after startTime. If resolving took 150
        // ms, this waits 250 ms; a non-positive value does not wait.
        val delayMs = 400 - (SystemClock.uptimeMillis() - startTime)
        delay(delayMs)
        // A null path only changes the status text. The progress view and path text stay as they
        // were.
        if (resolvedPath == null) {
            activity.binding.statusText.setText(R.string.gif_export_failed)
            return
        }
        com.bumptech.glide.d_2.A(activity.binding.progressView)
        com.bumptech.glide.d_2.A(activity.binding.statusText)
        val exportSuccessMessage = R.string.gif_export_success
        activity.showToast(exportSuccessMessage)
        val labelPrefix = "存储路径："
        // The shared-storage root is replaced with a localized label before display.
        val displayPath = StringSearchUtil.replaceAll(resolvedPath, "/storage/emulated/0", "内部存储")
        activity.binding.pathText.setText(labelPrefix + displayPath)
        activity.binding.exportButton.setEnabled(false)
    }
}

/**
 * The blocking part of exporting the result video to the gallery (run on IO): the file is copied
 * into the video media store, as the GIF result screen does for its GIF (BlockingLoadTask), and
 * the path of the gallery copy is returned, or null when nothing could be written.
 */
private fun resolveFilePath(controller: ExportController): String? {
    val activity = controller.activity
    val source = controller.file.file ?: return null
    val name = source.name
    // API 29 and above store on the primary external volume, older versions use
    // EXTERNAL_CONTENT_URI.
    val collection = if (Build.VERSION.SDK_INT >= 29) {
        MediaStore.Video.Media.getContentUri("external_primary")
    } else {
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }
    // The MIME type follows the extension, e.g. mp4 gives video/mp4.
    val ext = source.extension
    val record = GifMediaUtil.insertMediaRecord(activity, collection, name, "video/$ext", null)
    val saved = GifMediaUtil.finishSave(activity, source, name, record, MediaLambda(0, ext))
    // A null uri means every route failed.
    val uri = saved.uri ?: return null
    return CoroutineLauncher.queryPath(activity, uri)
}
