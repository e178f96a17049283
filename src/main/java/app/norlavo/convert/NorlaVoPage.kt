/*
 * Starts the paid GIF-to-video conversion once the trial or purchase gate in FreeTrialGate reports
 * success, and opens the result afterwards. onPurchaseDone reads the GIF drawable from the
 * activity's view, shows a progress dialog and launches an encode task on the IO dispatcher,
 * keeping the Job in job2. The encode task, the task runner and the dialog share the speed and
 * status IntRefs. releaseResources clears and shuts down the codec and muxer fields, and
 * openResult hands the produced file to VideoResultActivity and then calls markUsed.
 */
package app.norlavo.convert

import android.content.Intent
import android.media.MediaCodec
import android.media.MediaMuxer
import androidx.lifecycle.lifecycleScope
import app.artwork.ClickHandler
import app.gif2.LoadErrorHandler
import app.gif3.FreeTrialGate
import app.gif3.GifMakeJob
import app.media.Logger
import app.notify.ProducingNotifier
import app.util2.AppUtils
import com.synonex.videoinspector.R
import com.synonex.videoinspector.gif.MakeFile
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.norlavo.GifProcessingPopupDialog
import com.synonex.videoinspector.norlavo.GifToVideoActivity
import com.synonex.videoinspector.video.result.VideoResultActivity
import app.lambdas.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class NorlaVoPage(
    val activity30: GifToVideoActivity,
    file: PickFile
) : FreeTrialGate(
    activity30, file, "NorlaVo"
) {

    override fun getKeyPrefix() : String = "norlavo_single_purchase";

    /**
     * Each call builds a new GifCancelableTask bound to this page, the activity and the picked
     * file.
     */
    override fun createJob() : GifMakeJob {
        return GifCancelableTask(this, activity, pickFile)
    }

    /**
     * Set to true at the start of onPurchaseDone, before the drawable check, so it stays true even
     * when that call throws.
     */
    @JvmField
    var running = false
    @JvmField
    var released = false

    /**
     * Holds the encode Job from the latest onPurchaseDone and stays null until then; it is
     * assigned only after the completion handler is attached.
     */
    @JvmField
    var job2 : Job? = null

    /**
     * Both fields are nullable and releaseResources sets each to null before shutting it down, so
     * a repeated call skips what was already released.
     */
    var codec : MediaCodec? = null
    var muxer : MediaMuxer? = null

    /**
     * Throws IllegalStateException when the GIF view has no drawable or the drawable has no
     * gifDrawable, and in that case no dialog or job is created.
     */
    override fun onPurchaseDone() {
        running = true

        val activity3 = activity30

        val bind = activity3.binding.i
        val gifView = bind.gifView
        val drawable = gifView.drawable
        val descriptor = drawable?.gifDrawable
        if(descriptor != null) {

            val dialogCallback = ProcessingCallbackRef(1, this)

            val dlgStatus = GifProcessingPopupDialog(
                activity, R.layout.progressing_dlg,
                dialogCallback
            )
            dlgStatus.show(dlgStatus.context.supportFragmentManager, "GifProcDialog")

            // encode
            val notifier = ProducingNotifier(activity3)
            // The speed is copied into an IntRef so the runner and the encode task read and write
            // one shared value; status starts at -1.
            val speedRef = Ref.IntRef().also { it.element = activity3.playbackSpeed }
            val statusRef = Ref.IntRef().also { it.element = -1 }
            val taskRunner = GifToVideoTaskRunner(activity3, notifier, speedRef, statusRef, dlgStatus, 0)

            val start30 = System.currentTimeMillis()

            // start producing
            val job22 : Job = CoroutineLauncher.launch(
                activity3.lifecycleScope,
                Dispatchers.IO.plus(LoadErrorHandler(dlgStatus, activity3, descriptor)),
                GifToVideoEncodeTask(this, activity3, speedRef, taskRunner, descriptor, statusRef, start30, dlgStatus, notifier, null),
                2
            )

            // invokeOnCompletion passes the cause, which is null on normal completion, on to the
            // ClickHandler.
            job22.invokeOnCompletion { ClickHandler(28, this, descriptor).invoke(it) }
            job2 = job22
        } else {
            throw IllegalStateException("no gif descriptor")
        }
    }

    companion object {

        @JvmStatic
        fun releaseResources(page: NorlaVoPage) {
            // The field is cleared first, then release runs in finally even if stop throws;
            // runCatching catches either failure so it is logged and the muxer block below still
            // runs.
            page.codec.run {
                if(this != null) {
                    page.codec = null
                    val er = runCatching {
                        try { this.stop() } finally { this.release() }
                        // Reached only when both stop and release return normally.
                        AppUtils.v("GifToVideoPage", "release codec")
                    }
                    er.exceptionOrNull()?.let {
                        Logger.logError(
                            "GifToVideoPage", "release codec error", it)
                    }
                }
            }
            page.muxer.run {
                if(this != null) {
                    page.muxer = null
                    val er = runCatching {
                        try { this.stop() } finally { this.release() }
                        AppUtils.v("GifToVideoPage", "release muxer")
                    }
                    er.exceptionOrNull()?.let {
                        Logger.logError(
                            "GifToVideoPage", "release muxer error", it)
                    }
                }
            }
        }
    }

    override fun openResult(file: MakeFile) {
        val result = Intent(activity, VideoResultActivity::class.java).also {
            it.putExtra("make_file", file)
        }
        activity.startActivity(result);
        // markUsed runs after startActivity returns, so it is skipped if starting the activity
        // throws.
        markUsed()
    }
}
