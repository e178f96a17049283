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

    suspend fun pickFileCoroutine(
        media: PickedMedia,
        activity: BaseResPickActivity,
        uri: Uri,
    ) {
        val mediaPath = media.path
        // Resolution runs on the IO dispatcher. A null result or any kind other than GIF falls
        // back to launchPickTask.
        val resolved = withContext(
            Dispatchers.IO,
            (ResolveUriSuspend(activity, uri, mediaPath) as suspend (CoroutineScope) -> Any?)
        ) as Pair<File, MediaKind>?
        if (resolved != null && resolved.second == MediaKind.GIF) {
            PickFile(uri, mediaPath, resolved.first).also {
                // pickedFile is assigned first so it already holds this pick when onPickFile runs.
                activity.pickedFile = it
                activity.onPickFile(it)
            }
        } else {
            activity.launchPickTask()
        }
    }
