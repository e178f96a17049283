package home

import android.view.View
import app.artwork.UiActionTask
import app.dialog.TwoButtonDialogConfigurer
import app.util2.AppUtils
import com.synonex.videoinspector.activity.MainActivity
import app.home.ScreenRecorder

/**
 * Click on the home screen's "start record" entry: asks in a two-button dialog, and "开始录制"
 * opens the system screen-capture consent through the recorder (UiActionTask kind 6).
 */
class RecordStartClick(
    val activity: MainActivity,
    val recorder: ScreenRecorder
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A second tap right after the first is ignored, so the dialog opens once.
        if (activity.clickGuard.isDoubleClick()) {
            return
        }
        AppUtils.logInfo("ScreenRecordCtrl", "click screen record")
        activity.showDialog(
            TwoButtonDialogConfigurer(
                "录屏",
                "返回应用停止录屏",
                "开始录制",
                0,
                "取消",
                UiActionTask(6, recorder),
            )
        )
    }
}
