package pickactions

import android.net.Uri
import app.binding.AddFilesCoroutine
import app.media.Logger
import com.synonex.videoinspector.photopick.ui.YImageMainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Adds a file the user picked through the system picker to the picker's selection, the same
 * way a batch of shared files is added (type and limit checks, toasts, selection update).
 * The last constructor argument is the completion slot of the coroutine-body form and is unused.
 */
class PickUriCoroutine(
    private val activity: YImageMainActivity,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Logger.logInfo("YImageMainPage", "picked uri:$uri")
        AddFilesCoroutine(activity, mutableListOf(uri)).run(scope)
    }
}
