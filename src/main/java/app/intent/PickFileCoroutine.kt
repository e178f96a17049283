package app.intent

import android.net.Uri
import app.media.MediaKind
import com.synonex.videoinspector.activity.BaseResPickActivity
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.photopick.internal.collector.PickedMedia
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

    suspend fun pickFileCoroutine(
        media: PickedMedia,
        activity: BaseResPickActivity,
        uri: Uri,
    ) {
        val mediaPath = media.path
        // Resolution runs on the IO dispatcher. A null result or any kind other than GIF falls
        // back to launchFinishTask (fail toast, then finish).
        val resolved = withContext(
            Dispatchers.IO,
            (ResolveUriSuspend(activity, uri, mediaPath, null) as suspend (CoroutineScope) -> Any?)
        ) as Pair<File, MediaKind>?
        if (resolved != null && resolved.second == MediaKind.GIF) {
            PickFile(uri, mediaPath, resolved.first).also {
                // pickedFile is assigned first so it already holds this pick when onPickFile runs.
                activity.pickedFile = it
                activity.onPickFile(it)
            }
        } else {
            activity.launchFinishTask()
        }
    }

/**
 * The coroutine block form of [pickFileCoroutine] for Java launchers
 * (`CoroutineLauncher.launch(scope, context, new PickFileCoroutine(media, activity, uri, null), 2)`):
 * each run resolves and picks the media once. The completion argument of the decompiled
 * constructor is not kept; the launcher passes its own continuation to [invoke].
 */
class PickFileCoroutine(
    private val media: PickedMedia,
    private val activity: BaseResPickActivity,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { pickFileCoroutine(media, activity, uri) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
