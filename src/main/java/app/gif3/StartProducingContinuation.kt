package app.gif3

import app.media.logInfo
import app.ellavan.ProcessingCallback
import app.notify.ProducingNotifier
import com.synonex.videoinspector.norlavo.GifProcessingPopupDialog
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body that GifProducerBase.onPurchaseDone launches. It starts producing with a gen 1
 * ProcessingCallback, which reports progress, the result and errors to the dialog and the
 * notifier.
 */
internal class StartProducingContinuation(
    private val producer: GifProducerBase,
    private val dialog: GifProcessingPopupDialog,
    private val notifier: ProducingNotifier,
    // Completion slot of the compiled coroutine form; the launching job supplies its own.
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        producer.startProducing(dialog, ProcessingCallback(1, producer, dialog, notifier))
    }
}

internal suspend fun GifProducerBase.startProducing(
    dialog: GifProcessingPopupDialog,
    callback: ProcessingCallback,
) {
    // Old frames are cleared before the new job is created.
    activity.clearFramesSuspend()

    val job = createJob()

    logInfo(logTag, msg = "start producing")

    // The job runs on its own thread, named by the job's tag.
    Thread({ runJob(job, callback) }, job.tag).start()

    this.job = job
}

/**
 * Encodes [job] into a new output file. The job hands the made file on itself at the end of its
 * process (onFileGenerated: J), the callback gets the error (F), and then the end of the run (E)
 * in every case.
 */
private fun runJob(job: GifMakeJob, callback: ProcessingCallback) {
    val file = try {
        job.createOutputFile()
    } catch (e: Throwable) {
        if (!job.destroyed) {
            callback.F(e)
        }
        callback.E()
        return
    }
    try {
        job.process(file, callback)
        job.finished = true
    } catch (e: Throwable) {
        // A failed run removes its partial output. A destroyed job reports no error.
        job.onFileGenerated(callback, false, file)
        if (!job.destroyed) {
            callback.F(e)
        }
    } finally {
        callback.E()
    }
}
