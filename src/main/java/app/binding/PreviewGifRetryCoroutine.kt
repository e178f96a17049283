/*
 * Retries a GIF preview from a Uri by probing it on the IO dispatcher. If the probe yields a file
 * whose kind is GIF, it loads that file into the fragment's gif view, records the path on the
 * media item, and passes a tag with the SDK level to c_2.A. Any other result, including a null
 * probe, shows the gif view's error state.
 */
package app.binding

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.lifecycle.lifecycleScope
import app.media.MediaKind
import app.util2.AppUtils
import com.synonex.videoinspector.gif.GifPresentView
import com.synonex.videoinspector.photopick.ui.PreviewGifDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.io.File
import kotlinx.coroutines.Dispatchers

class PreviewGifRetryCoroutine(
    private val fragment: PreviewGifDetailFragment,
    private val context: Context,
    private val uri: Uri
)  {
    suspend fun run(scope: CoroutineScope) {
        AppUtils.logInfo("PreviewGifFrgmt", "retry by uri")
        // The probe task must return a Pair of File and MediaKind, or null; any other return type
        // makes the cast throw.
        val probeResult =
            withContext(Dispatchers.IO,
                ProbeMediaInfoTask(
                    context,
                    uri,
                    null
                ) as suspend (CoroutineScope) -> Any?
            ) as Pair<*, *>?
        if (probeResult != null) {
            if (probeResult.second == MediaKind.GIF) {
                val gifFile = probeResult.first as File
                GifPresentView.loadFile(
                    fragment.binding.gifView,
                    gifFile,
                    fragment.lifecycle,
                    null, null, null, null, null, null, 252
                )
                // mediaItem is nullable; when it is null the path is not recorded, but the view
                // has already loaded the file.
                fragment.mediaItem?.setFilePath(gifFile)
                val sdkInt = Build.VERSION.SDK_INT
                val deviceTag = "gif preview retry worth:$sdkInt"
                androidx.media3.common.util.c_2.A(deviceTag, null, fragment.lifecycleScope, Dispatchers.IO, 2)
            } else {
                fragment.binding.gifView.showError(context)
            }
        } else {
            fragment.binding.gifView.showError(context)
        }
    }
}
