package app.result

import android.os.SystemClock
import com.synonex.videoinspector.R
import com.synonex.videoinspector.video.result.VideoResultActivity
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
 * The blocking part of exporting the result video to the gallery (run on IO): InsertVideoCoroutine
 * copies the file into the video media store and gives the path of the gallery copy, or null when
 * nothing could be written.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun CoroutineScope.resolveFilePath(controller: ExportController): String? =
    (InsertVideoCoroutine(controller, null) as suspend CoroutineScope.() -> String?)(this)
