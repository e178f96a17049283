/*
 * Turns one picked file into an AppendFrame. It reads the composition settings from the
 * controller, saves a composed frame file and wraps that file together with the picked file and
 * the same settings. Any Throwable is caught: it is logged and added to the shared failure count,
 * and null is returned. At most one crash report is sent while the controller's restart flag stays
 * cleared.
 */
package app.pelsalor

import app.common.StringFormat
import app.crash.CrashReportLauncher
import app.solbevel.ExtFrameInfo
import app.media.Logger
import com.synonex.videoinspector.gif.PickFile
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers

/**
 * Composes one picked file into a frame. Returns null and counts a failure
 * in [failureCount] when processing throws.
 */
class PickFileProcessTask(
    private val editor: GifFramePageController,
    private val pickFile: PickFile,
    private val startIndex: Int,
    private val endIndex: Int,
    private val frames: List<AppendItem>,
    private val frameCount: Int,
    private val failureCount: Ref.IntRef,
) {
    suspend fun run(): AppendFrame? {
        var result: AppendFrame? = null
        try {
            val frameFile = pickFile.tempFile
            // The previous frame file is looked up only in inserting mode; otherwise
            // saveComposedFrame receives null.
            val prevFrameFile = if (editor.isInserting) {
                GifFramePageController.findLastFrameFile(frameCount, frames)
            } else {
                null
            }
            val outFile = editor.saveComposedFrame(
                frameFile,
                startIndex,
                endIndex,
                editor.tipId,
                editor.tweakMode,
                prevFrameFile
            )
            // The recorded settings are the same controller values passed to saveComposedFrame
            // above, so the stored frame matches the file that was written.
            result = AppendFrame(
                ExtFrameInfo(outFile, editor.frameIntervalMs, 1),
                pickFile.tempFile,
                startIndex,
                endIndex,
                editor.tipId,
                editor.tweakMode,
                editor.isInserting
            )
        } catch (e: Throwable) {
            Logger.logErrorArgs("GifFrmMgrPage", "process frame failed", e)
            // Works as a one-shot switch: the first failure clears the flag and launches a crash
            // report on a limited IO context in GlobalScope. Later failures, until the flag is set
            // again, are only logged and counted.
            if (editor.isRestarting) {
                editor.isRestarting = false
                val msg = "process frame failed:${e.message}"
                GlobalScope.launch(StringFormat.limitedContext(4, Dispatchers.IO)) {
                    CrashReportLauncher(msg, e, null).launch()
                }
            }
            // The count lives in a shared Ref, so the caller that created it can read the total
            // after all tasks finish.
            failureCount.element = failureCount.element + 1
        }
        return result
    }
}
