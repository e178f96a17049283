/*
 * Stops screen recording on click. It ignores double clicks, clears the controller handler's
 * pending work, sets ScreenRecordHandler as the stop callback, and sends the stop action to
 * RecordService. It then hides the status layout and shows the controls and loading view on the
 * main thread.
 */
package app.home

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.media.Logger
import com.synonex.videoinspector.activity.MainActivity
import com.synonex.videoinspector.component.RecordService
import com.synonex.videoinspector.view.spinkit.SpinKitView
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecordStopClick(
    val activity: MainActivity,
    val controller: ScreenRecorder,
    val statusLayout: LinearLayout,
    val controlLayout: LinearLayout,
    val loadingView: SpinKitView
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(p1: View) {
        if (activity.clickGuard.isDoubleClick()) {
            return
        }
        // A null token removes every pending callback and message on this handler.
        controller.handler.removeCallbacksAndMessages(null)
        Logger.logInfo("ScreenRecordCtrl", "click to stop record")
        // The callback is assigned before the stop intent is sent.
        RecordService.stopCallback = ScreenRecordHandler(controller, activity)
        val context = controller.activity
        val stopIntent = Intent(context, RecordService::class.java).apply {
            action = "RecordService:Stop"
        }
        context.startService(stopIntent)
        // launch returns at once, so these view changes may run after startTime is reset below.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            statusLayout.visibility = View.GONE
            controlLayout.visibility = View.VISIBLE
            loadingView.visibility = View.VISIBLE
        }
        controller.startTime = 0L
    }
}
