package app.gif3

import app.media.logInfo
import app.ellavan.ProcessingCallback
import com.synonex.videoinspector.norlavo.GifProcessingPopupDialog

internal suspend fun GifProducerBase.startProducing(
    dialog: GifProcessingPopupDialog,
    callback: ProcessingCallback,
) {
    // Old frames are cleared before the new job is created.
    activity.clearFramesSuspend()

    val job = createJob()

    logInfo(tag, msg = "start producing")

    val onFinished = { onJobFinished(dialog, callback) }

    // running is set before the thread starts, so execute already sees it as true.
    job.running = true
    // The job runs on its own thread named by the job
    Thread({ job.execute(onFinished) }, job.threadName).start()

    this.job = job
}
