/*
 * Finishes a consented delete: registers a lifecycle observer built for the panel and leaves it in
 * observerRef, deletes the file on the IO dispatcher through deleteFileJob, then holds until 400
 * ms after startTime, and only on success finishes the activity with RESULT_OK (-1) and a back_op
 * extra.
 */
package app.workpanel

import android.content.Intent
import android.os.SystemClock
import app.media.Logger
import app.util2.AppUtils
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.work.view.`WorkPanelPopupDialog$onDeleteConsented$2$1`
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun deleteConsentJob(
    file: PickFile,
    observerRef: Ref.ObjectRef<`WorkPanelPopupDialog$onDeleteConsented$2$1`>,
    startTime: Long,
    panel: WorkPanelPopupDialog
) {
    val pickFile = file
    val message = "deleting $pickFile"
    val logger = Logger.logger
    AppUtils.logInfo("WorkPanelPopupDialog", message)
    val observer = `WorkPanelPopupDialog$onDeleteConsented$2$1`(panel)
    panel.activity.lifecycle.addObserver(observer)
    observerRef.element = observer
    val result = withContext(Dispatchers.IO) {
        deleteFileJob(pickFile, panel)
    }
    // Waits out whatever is left of 400 ms since startTime
    val elapsed = SystemClock.uptimeMillis() - startTime
    // Started 150 ms ago this gives 250; once 400 ms have passed it turns negative and delay
    // returns at once.
    val remaining = 400 - elapsed
    delay(remaining)
    if (result) {
        val activity = panel.activity
        val intent = Intent()
        intent.putExtra("back_op", 85791)
        activity.setResult(-1, intent)
        val finishingActivity = panel.activity
        finishingActivity.finish()
    }
}
