/*
 * Opens a picked uri in the detail screen when it resolves to a GIF. A cancellable loading dialog
 * is shown first, and resolution runs on the IO dispatcher and fills a shared path reference. The
 * result leads to one of three outcomes: an error toast, a help toast, or starting
 * WorkDetailActivity with a PickFile extra.
 */
package app.work

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import app.ellavan.DialogCancelListener
import app.dialog.TextLoadingDialogConfigurer
import app.media.MediaKind
import com.synonex.videoinspector.R
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.work.MyWorkActivity
import com.synonex.videoinspector.work.WorkDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class OpenGifCoroutine(
    private val activity: MyWorkActivity, private val startMillis: Long, private val uri: Uri
) {
    suspend fun run(scope: CoroutineScope) {
        activity.showDialog(TextLoadingDialogConfigurer(activity.getString(2131820857), true, DialogCancelListener(scope, 12)))
        // ResolveUriCoroutine writes this on the IO thread, and it is read here after withContext
        // returns.
        val pathRef = Ref.ObjectRef<String?>()
        val gif = withContext(Dispatchers.IO) {
            ResolveUriCoroutine(pathRef, activity, uri).run()
        }
        if (gif == null) activity.showToast(R.string.error_share_image)
        else if (gif.second == MediaKind.GIF) {
            // Keeps at least 300 ms between startMillis and the launch: started at 1000 and now
            // 1120, it waits 180 ms; a non-positive value makes delay return at once.
            val cost = startMillis + 300 - SystemClock.uptimeMillis()
            delay(cost)
            activity.startActivity(Intent(activity, WorkDetailActivity::class.java).apply {
                val file = PickFile(uri, pathRef.element, gif.first)
                putExtra("pick_file", file)
            })
        } else activity.showToast(R.string.help_choose_image)
    }
}
