/*
 * Transforms a single frame under a mutex, so only one task holding the same mutex transforms at a
 * time. On success the frame's failure is cleared and its output file is recorded. On failure the
 * error is logged and is reported in the background only while the shared flag is still set.
 * Whatever the outcome, a main-thread coroutine raises the completed counter and passes it to the
 * progress reporter, and then the mutex is released.
 */
package app.quateto.pick

import com.synonex.videoinspector.quateto.QuateToActivity
import frames.FrameTools
import handlers.IndexedExceptionHandler
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import progress.ProgressReporter
import render.RenderOptions
import report.ErrorReportTask
import app.media.Logger

/**
 * Transforms one picked frame while holding [mutex], then reports the number of
 * completed frames on the main thread.
 */
class FrameTransformTask(
    private val mutex: Mutex,
    private val frame: FrameItem,
    private val outputFile: File,
    private val activity: QuateToActivity,
    private val fill: Boolean,
    private val targetWidth: Int,
    private val targetHeight: Int,
    private val options: RenderOptions,
    private val reportError: Ref.BooleanRef,
    private val progress: ProgressReporter,
    private val completedCount: Ref.LongRef
) : suspend (CoroutineScope) -> Unit {

    @OptIn(DelicateCoroutinesApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        // lock suspends instead of blocking a thread, and the finally block below makes sure the
        // matching unlock runs even when the transform throws.
        mutex.lock()
        try {
            try {
                FrameTools.transformFrame(frame, outputFile, activity.backgroundColor, fill, targetWidth, targetHeight, options)
                // These fields change only on success, so a failed frame keeps whatever failure
                // and output file it had before.
                frame.failure = null
                frame.outputFile = outputFile
            } catch (e: Throwable) {
                Logger.error("QuateToPage", "task failed:$frame", e)
                // Only the first failed frame is reported
                if (reportError.element) {
                    // The flag is cleared before the launch, so a second failing task that shares
                    // this Ref finds it false and skips the report.
                    reportError.element = false
                    val message = "transform frame failed:" + e.message
                    GlobalScope.launch(Dispatchers.IO + IndexedExceptionHandler(4), block = ErrorReportTask(message, e, null, null))
                }
            }
        } finally {
            // The count is incremented inside the main-thread coroutine, so every increment and
            // progress update runs on one thread. For example, three finished tasks post three
            // updates that show 1, 2 and 3 in the order the coroutines run.
            scope.launch(Dispatchers.Main) {
                progress.update(++completedCount.element)
            }
            mutex.unlock()
        }
    }
}
