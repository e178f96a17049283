/*
 * Wires up the work panel's entries once a delay has passed: panelBindJob waits, then gives each
 * view in the panel's binding its click handling, and PanelBindJob is the (scope, continuation)
 * block that starts that job. Each handler logs its click under the WorkPanelPopupDialog tag. Most
 * hand the captured file to panel.launchActivity. Info, frame save and share post their work on
 * the panel root as a DispatchRunnable, and delete first asks for confirmation. The last step sets
 * the activity's isFinished flag.
 */
package app.workpanel

import android.content.Intent
import android.net.Uri
import android.view.View
import app.animation.TaskRunnable
import app.common.StringFormat
import app.crash.CrashReportLauncher
import app.dialog.ActionClickListener
import app.dialog.TwoButtonDialogConfigurer
import app.gif2.ActionTask
import app.home.DispatchRunnable
import app.lambdas.AppScope
import app.lambdas.CoroutineLauncher
import app.media.Closeables
import app.media.Logger
import app.media.loader.UriToFile
import app.qqshare.ActivityResultHandler
import app.util2.AppUtils
import com.bumptech.glide.d_2
import com.synonex.videoinspector.activity.BaseResPickActivity
import com.synonex.videoinspector.base.BaseActivityKt.Companion.DEFAULT_FLAG
import com.synonex.videoinspector.compress.CyleRaActivity
import com.synonex.videoinspector.compress.GifZoomInActivity
import com.synonex.videoinspector.pelsalor.GifPelsaLorActivity
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.gifprogress.GifProgressActivity
import com.synonex.videoinspector.norlavo.GifToVideoActivity
import com.synonex.videoinspector.openapp.ShareImageCallback
import com.synonex.videoinspector.reverse.SolbeVelActivity
import com.synonex.videoinspector.roundcorner.GifRoundCornerActivity
import com.synonex.videoinspector.snippet.GifSnippetActivity
import com.synonex.videoinspector.snippet.repeat.GifSnippetRepeatActivity
import com.synonex.videoinspector.norsadex.GifNorsaDexActivity
import com.synonex.videoinspector.work.view.GifFileInfoPopupDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Only the first delay suspends. Every binding after it runs in one pass on whatever thread
 * resumes the coroutine, and it touches views, so the coroutine must resume on the main thread.
 */
suspend fun panelBindJob(scope: CoroutineScope, delayMillis: Long, panel: WorkPanelPopupDialog, file: PickFile) {
    // No handler from this function is attached until delayMillis has passed, so a click before
    // then reaches none of them.
    delay(delayMillis)
    val binding = panel.binding
    val cancelView = binding.cancelView
    val cancelClick: (View) -> Unit = {
        panel.cancel()
        Unit
    }
    // Each view is passed to d_2.o together with its lambda. The same pairing repeats for every
    // entry below, except the four views that share toolClick.
    d_2.o(cancelView, cancelClick)
    val dismissView = binding.dismissView
    val dismissClick: (View) -> Unit = {
        panel.dismiss()
        Unit
    }
    d_2.o(dismissView, dismissClick)
    val showInfoView = binding.showInfoView
    // resto is set before the post, so it is already true when the posted work runs. Posting to
    // the root means the new dialog, wrapped as TaskRunnable(5), runs only after this click
    // handler has returned.
    val showInfoClick: (View) -> Unit = {
        val showInfoLogger = Logger.logger
        AppUtils.logInfo("WorkPanelPopupDialog", "click show file info")
        panel.resto = true
        val dialog = GifFileInfoPopupDialog(panel.activity, file)
        val task = TaskRunnable(5, dialog)
        val panelBinding = panel.binding
        val panelRoot = panelBinding.root
        val runnable = DispatchRunnable(10, panel, task)
        panelRoot.post(runnable)
        Unit
    }
    d_2.o(showInfoView, showInfoClick)
    val currentFrameView = binding.currentFrameView
    // Unlike the info entry, this TaskRunnable (code 6) wraps the activity itself rather than a
    // new dialog.
    val currentFrameClick: (View) -> Unit = {
        val frameLogger = Logger.logger
        AppUtils.logInfo("WorkPanelPopupDialog", "click save current frame")
        // As for the file info, the panel closes without resuming play: the frame on show is the
        // one saved, and the save's "pause first" check meets no play started by the close.
        panel.resto = true
        val activity = panel.activity
        val task = TaskRunnable(6, activity)
        val panelBinding = panel.binding
        val panelRoot = panelBinding.root
        val runnable = DispatchRunnable(10, panel, task)
        panelRoot.post(runnable)
        Unit
    }
    d_2.o(currentFrameView, currentFrameClick)
    val shareView = binding.shareView
    // Sends the file with a SEND intent. If building or launching it throws, the failure is
    // logged, reported and shown as a toast. In both cases the panel is afterwards dismissed
    // through a posted DismissTask.
    val shareClick: (View) -> Unit = {
        val shareLogger = Logger.logger
        AppUtils.logInfo("WorkPanelPopupDialog", "click system share")
        val activity = panel.activity
        val pickFile = file
        val uri = pickFile.uri
        try {
            val defaultFlag = DEFAULT_FLAG
            val string = activity.getString(2131820884, "GIF\u5de7\u624b")
            val intent = Intent("android.intent.action.SEND")
            val defaultFlag2 = DEFAULT_FLAG
            val sourceUri = uri
            // A uri that resolves to a File is shared as the content uri that
            // Closeables.getContentUri builds for it. A uri that resolves to null is shared as it
            // stands.
            val javaFile = UriToFile.resolve(sourceUri)
            val streamUri: Uri
            if (javaFile == null) {
                streamUri = sourceUri
            } else {
                streamUri = Closeables.getContentUri(activity, javaFile)
            }
            intent.putExtra("android.intent.extra.STREAM", streamUri)
            intent.putExtra("android.intent.extra.TEXT", string)
            intent.putExtra("android.intent.extra.SUBJECT", "GIF\u5de7\u624b")
            intent.setType("image/" + "gif")
            val callback = ShareImageCallback(intent)
            // The intent is wrapped in ShareImageCallback and launched for a result with
            // ActivityResultHandler(2). How that result is handled is left to the handler.
            AppUtils.launchActivityForResult(activity, callback, null, ActivityResultHandler(2))
        } catch (e: Exception) {
            // The exception is logged under the ShareUtil tag, and its message goes into a
            // CrashReportLauncher handed to CoroutineLauncher.launch on AppScope.instance with a
            // context built from Dispatchers.IO. A toast follows. Nothing is rethrown, so the
            // dismiss after the catch still runs.
            Logger.logErrorArgs("ShareUtil", "system share image failed#2", e)
            val s = StringFormat.concat("system share image failed#2:", e.message)
            val context = StringFormat.contextOf(4, Dispatchers.IO)
            val report = CrashReportLauncher(s, e, null)
            CoroutineLauncher.launch(AppScope.instance, context, report, 2)
            val toastTarget = activity
            toastTarget.showToast(2131820878)
        }
        val dismissTask = DismissTask(panel, 1)
        val shareBinding = panel.binding
        val shareRoot = shareBinding.root
        val dispatchRunnable = DispatchRunnable(10, panel, dismissTask)
        shareRoot.post(dispatchRunnable)
        Unit
    }
    d_2.o(shareView, shareClick)
    val deleteView = binding.deleteView
    val deleteClick: (View) -> Unit = {
        val activity = panel.activity
        val deleting = activity.clickGuard
        val busy = deleting.isDoubleClick()
        if (!busy) {
            // Reached only when activity.clickGuard.isDoubleClick() returns false; otherwise the
            // click does nothing at all.
            val deleteLogger = Logger.logger
            AppUtils.logInfo("WorkPanelPopupDialog", "click delete gif")
            val title = activity.getString(2131820622)
            val body = activity.getString(2131820620)
            val positive = activity.getString(2131820625)
            val positiveColor = activity.getColor(2131099682)
            val negative = activity.getString(2131820606)
            // Nothing is deleted here. ActionTask(10, panel, file) is the action handed to the
            // two-button dialog's configurer, so removal waits on the user's choice in that
            // dialog.
            val task2 = ActionTask(10, panel, file)
            val cfg = TwoButtonDialogConfigurer(title, body, positive, positiveColor, negative, task2)
            activity.showDialog(cfg)
        }
        Unit
    }
    d_2.o(deleteView, deleteClick)
    val videoView = binding.videoView
    val videoClick: (View) -> Unit = {
        val videoLogger = Logger.logger
        AppUtils.logInfo("WorkPanelPopupDialog", "click gif to video")
        panel.launchActivity(GifToVideoActivity::class.java, file)
        Unit
    }
    d_2.o(videoView, videoClick)
    val progressView = binding.progressView
    val progressClick: (View) -> Unit = {
        val progressLogger = Logger.logger
        AppUtils.logInfo("WorkPanelPopupDialog", "click gif append progress")
        panel.launchActivity(GifProgressActivity::class.java, file)
        Unit
    }
    d_2.o(progressView, progressClick)
    // One listener shared by four entries of the panel
    val toolClick = ActionClickListener(2, panel, file)
    val compressView = binding.compressView
    val speedView = binding.speedView
    val reverseView = binding.reverseView
    val pelsaLorView = binding.pelsaLorView
    // compressView, speedView, reverseView and pelsaLorView all go to the one toolClick.
    // compressView2, reverseView2 and pelsaLorView2 below each get their own handler that launches
    // a fixed activity, so changing one group leaves the other as it was.
    compressView.setOnClickListener(toolClick)
    speedView.setOnClickListener(toolClick)
    reverseView.setOnClickListener(toolClick)
    pelsaLorView.setOnClickListener(toolClick)
    val compressView2 = binding.compressView2
    val compressClick: (View) -> Unit = {
        val compressLogger = Logger.logger
        AppUtils.logInfo("WorkPanelPopupDialog", "click gif compress")
        panel.launchActivity(CyleRaActivity::class.java, file)
        Unit
    }
    d_2.o(compressView2, compressClick)
    val zoomInView = binding.zoomInView
    val zoomInClick: (View) -> Unit = {
        val zoomInLogger = Logger.logger
        AppUtils.logInfo("WorkPanelPopupDialog", "click gif zoomin")
        panel.launchActivity(GifZoomInActivity::class.java, file)
        Unit
    }
    d_2.o(zoomInView, zoomInClick)
    val norsaDexView = binding.norsaDexView
    val norsaDexClick: (View) -> Unit = {
        val norsaDexLogger = Logger.logger
        AppUtils.logInfo("WorkPanelPopupDialog", "click gif speed balance")
        panel.launchActivity(GifNorsaDexActivity::class.java, file)
        Unit
    }
    d_2.o(norsaDexView, norsaDexClick)
    val reverseView2 = binding.reverseView2
    val reverseClick: (View) -> Unit = {
        val reverseLogger = Logger.logger
        AppUtils.logInfo("WorkPanelPopupDialog", "click gif reverse")
        panel.launchActivity(SolbeVelActivity::class.java, file)
        Unit
    }
    d_2.o(reverseView2, reverseClick)
    val snippetView = binding.snippetView
    val snippetClick: (View) -> Unit = {
        val snippetLogger = Logger.logger
        AppUtils.logInfo("WorkPanelPopupDialog", "click gif reverse")
        panel.launchActivity(GifSnippetActivity::class.java, file)
        Unit
    }
    d_2.o(snippetView, snippetClick)
    val roundCornerView = binding.roundCornerView
    val roundCornerClick: (View) -> Unit = {
        val roundCornerLogger = Logger.logger
        AppUtils.logInfo("WorkPanelPopupDialog", "click gif round corner")
        panel.launchActivity(GifRoundCornerActivity::class.java, file)
        Unit
    }
    d_2.o(roundCornerView, roundCornerClick)
    val repeatView = binding.repeatView
    val repeatClick: (View) -> Unit = {
        val repeatLogger = Logger.logger
        AppUtils.logInfo("WorkPanelPopupDialog", "click gif snippet repeat")
        panel.launchActivity(GifSnippetRepeatActivity::class.java, file)
        Unit
    }
    d_2.o(repeatView, repeatClick)
    val pelsaLorView2 = binding.pelsaLorView2
    val pelsaLorClick2: (View) -> Unit = {
        val pelsaLorLogger = Logger.logger
        AppUtils.logInfo("WorkPanelPopupDialog", "click gif frame manage")
        panel.launchActivity(GifPelsaLorActivity::class.java, file)
        Unit
    }
    d_2.o(pelsaLorView2, pelsaLorClick2)
    // Set only after every handler is attached. If the coroutine is cancelled during the delay,
    // delay throws and this flag stays unset.
    panel.activity.isFinished = true
}

/**
 * The coroutine block WorkPanelPopupDialog launches on the main dispatcher: it runs
 * [panelBindJob] with the dialog and its file. Called the way CoroutineLauncher.launch runs a
 * block, (scope, continuation). [continuation] is unused (the caller passes null).
 */
class PanelBindJob(
    private val delayMillis: Long,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    private val panel: WorkPanelPopupDialog,
    private val file: PickFile,
) : Function2<Any?, Any?, Any?> {

    /**
     * Runs the job the way a compiled suspend lambda does. The second argument is cast to a
     * Continuation, and the job is started on it without interception. The return value is either
     * the job's Unit or the suspension marker while delay is waiting.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // The scope is cast to CoroutineScope when the job starts, so any other argument throws
        // ClassCastException at that moment.
        val job: suspend () -> Unit = { panelBindJob(scope as CoroutineScope, delayMillis, panel, file) }
        @Suppress("UNCHECKED_CAST")
        return job.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
    }
}
