package app.home

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog.TwoButtonDialogConfigurer
import app.artwork.UiActionTask
import app.util2.AppUtils
import com.synonex.videoinspector.activity.MainActivity
import com.synonex.videoinspector.photopick.ui.VideoTrim2GifActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Opens a recorded video in the trimmer.
 */
fun MainActivity.openRecordingTrimmer(ctrl: ScreenRecorder, path: String?) {
    AppUtils.logInfo("ScreenRecordCtrl", "video path:$path")
    // A missing path, a non-file or a file of 100 bytes or less counts as a failed recording and
    // only shows a toast.
    if (path.isNullOrEmpty()) {
        showToast("录制失败，请稍候再试")
        return
    }
    val uri = File(path)
    if (!uri.isFile || uri.length() <= 100) {
        showToast("录制失败，请稍候再试")
        return
    }
    val activity = ctrl.activity
    val intent = Intent(activity, VideoTrim2GifActivity::class.java)
    intent.putExtra("video_uri", Uri.fromFile(uri))
    activity.startActivity(intent)
    // The gallery copy runs on IO after the trimmer starts, so opening the trimmer never waits for
    // it.
    @Suppress("UNCHECKED_CAST")
    lifecycleScope.launch(
        Dispatchers.IO,
        block = SaveVideoToGalleryCoroutine(null, ctrl, uri) as suspend CoroutineScope.() -> Unit
    )
}

/**
 * Returns a click handler; a second tap right after the first is ignored (the activity's click
 * guard), so the dialog opens once.
 */
fun MainActivity.selectRecordVideo(ctrl: ScreenRecordController): (View) -> Unit {
    val click: (View) -> Unit = {
        if (!clickGuard.isDoubleClick()) {
            AppUtils.logInfo("ScreenRecordCtrl", "click screen record")
            showDialog(
                TwoButtonDialogConfigurer(
                    "录屏",
                    "返回应用停止录屏",
                    "开始录制",
                    0,
                    "取消",
                    UiActionTask(6, ctrl.recorder),
                )
            )
        }
    }
    return click
}

/**
 * Stop callback of RecordService: receives the recorded file's path once the recorder is released
 * and opens it in the trimmer.
 */
class ScreenRecordHandler(
    val recorder: ScreenRecorder,
    val activity: MainActivity
) : (String?) -> Unit {
    override fun invoke(path: String?) {
        activity.openRecordingTrimmer(recorder, path)
    }
}
