/*
 * Shows a cancellable loading dialog, resolves sourceUri to a video Uri on the IO dispatcher, and
 * then opens VideoTrim2GifActivity with that Uri. A null result shows a load-failure toast
 * instead.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import app.dialog.TextLoadingDialogConfigurer
import app.ellavan.DialogCancelListener
import com.synonex.videoinspector.R
import com.synonex.videoinspector.photopick.ui.VideoTrim2GifActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.home.ScreenRecordController

class VideoTrimLauncher(
    private val host: ScreenRecordController,
    private val startTime: Long,
    private val sourceUri: Uri,
) {

    suspend fun CoroutineScope.start() {
        val act = host.activity
        act.showDialog(
            TextLoadingDialogConfigurer(
                act.getString(R.string.title_handle_task),
                true,
                DialogCancelListener(this, 4)
            )
        )
        val uri = withContext(
            Dispatchers.IO,
            (ResolveVideoUriCoroutine(
                host,
                sourceUri,
                null
            ) as suspend (CoroutineScope) -> Any?)
        )
        if (uri == null) {
            act.showToast(R.string.load_video_failed)
            return
        }
        // Keeps the trimmer from opening sooner than 300 ms after startTime, which must come from
        // SystemClock.uptimeMillis. For example, 120 ms elapsed gives a 180 ms wait, while 300 ms
        // or more gives zero or less, so delay returns at once.
        val diff = 300 - (SystemClock.uptimeMillis() - startTime)
        delay(diff)
        val intent = Intent(act, VideoTrim2GifActivity::class.java)
        intent.putExtra("video_uri", uri as Uri)
        act.startActivity(intent)
    }
}
