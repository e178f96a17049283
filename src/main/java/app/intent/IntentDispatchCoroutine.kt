/*
 * Decides what to open for a shared uri inside a coroutine. Videos go to VideoTrim2GifActivity.
 * GIFs are resolved to a local File through UriFileStore and opened in WorkDetailActivity, and
 * other images are shown in ImagePreviewDialogFragment. Each successful branch waits until at
 * least 300 ms have passed since startTime and then returns. When the kind is unknown or the file
 * cannot be resolved, control reaches the end, which shows an error toast and finishes
 * nextActivity.
 */
package app.intent

import java.io.File
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.c_2
import app.media.ActivityStack
import app.media.Closeables
import app.media.MediaKind
import app.media.UriFileStore
import app.upgrade.TaggedAction
import app.media.Logger
import com.synonex.videoinspector.activity.IntentReceiverActivity
import com.synonex.videoinspector.contentbrowser.ImagePreviewDialogFragment
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.photopick.ui.VideoTrim2GifActivity
import com.synonex.videoinspector.work.WorkDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.lambdas.CoroutineLauncher

class IntentDispatchCoroutine(
    private val activity : IntentReceiverActivity,
    private val uri: Uri,
    private val startTime: Long,
    private val nextActivity: IntentReceiverActivity
) {

    suspend fun run() {
        // GIF is tested before the isImage branch, and when takes the first match, so a GIF never
        // reaches the image preview.
        val fileType = Closeables.kindOfUri(activity, uri)
        Logger.info("IntentReceiverPage", "mineType:$fileType")
        when {
            fileType == MediaKind.VIDEO -> {
                c_2.A("FileChooserOpenVideo", null, activity.lifecycleScope, Dispatchers.IO, 2)
                //保证从 startTime 起至少经过 300ms
                val deltaTime = 300 - (SystemClock.uptimeMillis() - startTime)
                // E.g. starting 120 ms ago gives a 180 ms delay; starting 450 ms ago gives -150,
                // and delay returns at once for values not above zero.
                delay(deltaTime)
                val intent = Intent(activity, VideoTrim2GifActivity::class.java)
                intent.putExtra("video_uri", uri)
                activity.startActivity(intent)
                nextActivity.finish()
                return
            }

            fileType == MediaKind.GIF -> {
                val displayName = CoroutineLauncher.queryPath(activity, uri)
                val pair = UriFileStore.resolveFile(activity, uri, displayName)
                Logger.info("IntentReceiverPage", "pair:$pair")
                // A null pair skips this block and leaves the when, so the GIF ends at the
                // unsupported-file toast below.
                pair?.let {
                    //保证从 startTime 起至少经过 300ms
                    val deltaTime = 300 - (SystemClock.uptimeMillis() - startTime)
                    delay(deltaTime)
                    c_2.A("FileChooserOpenGif", null, activity.lifecycleScope, Dispatchers.IO, 2)
                    // The pair's first element is cast to File, and the uri and display name
                    // travel with it inside PickFile.
                    val pickFile = PickFile(
                        uri,
                        displayName,
                        it.first as File
                    )
                    val intent = Intent(activity, WorkDetailActivity::class.java)
                    intent.putExtra("pick_file", pickFile)
                    activity.startActivity(intent)
                    nextActivity.finish()
                    return
                }

            }
            MediaKind.isImage(fileType) -> {
                val displayName = CoroutineLauncher.queryPath(activity, uri)
                val pair = UriFileStore.resolveFile(activity, uri, displayName)
                Logger.info("IntentReceiverPage", "pair:$pair")
                pair?.let {
                    //保证从 startTime 起至少经过 300ms
                    val deltaTime = 300 - (SystemClock.uptimeMillis() - startTime)
                    delay(deltaTime)
                    val pickFile = PickFile(
                        uri,
                        displayName,
                        it.first as File
                    )
                    // Fragment creation and show must happen on the main thread. The TaggedAction
                    // holding nextActivity is set as onDestroyCallback after show.
                    withContext(Dispatchers.Main) {
                        val fragment = ImagePreviewDialogFragment(pickFile)
                        fragment.show(activity.supportFragmentManager, "ImagePreviewFragt")
                        fragment.onDestroyCallback = TaggedAction(1, nextActivity)
                    }
                    // Returns without finishing nextActivity, so the preview dialog stays open
                    // over it.
                    return
                }
            }
        }

        //格式不支持或文件解析失败
        nextActivity.lifecycleScope.launch(Dispatchers.Main) {
            // Runs for unknown kinds or unresolved files. It is launched in nextActivity's
            // lifecycleScope, so it is dropped if that activity is destroyed first. It toasts,
            // waits 200 ms, finishes nextActivity and passes activity to
            // ActivityStack.trackActivity.
            nextActivity.showToast(2131820977)
            delay(200)
            nextActivity.finish()
            ActivityStack.trackActivity(activity)
        }
    }
}
