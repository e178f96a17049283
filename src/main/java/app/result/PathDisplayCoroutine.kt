package app.result

import com.synonex.videoinspector.gif.MakeFile
import com.synonex.videoinspector.video.result.VideoResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.text.StringSearchUtil

/**
 * Fetches the saved file path off the main thread and displays it
 * with the localized storage-prefix substitution.
 */
class PathDisplayCoroutine(private val makeFile: MakeFile, private val activity: VideoResultActivity) {

    suspend fun run() {
        // The lookup runs on the IO dispatcher. A null result leaves the path text unchanged.
        val path = withContext(Dispatchers.IO) { makeFile.resolvePath(activity) }
        if (path == null) return
        // Uses the same storage-root substitution and prefix label as DelayedPathDisplay.
        activity.binding.pathText.setText("存储路径：" + StringSearchUtil.replaceAll(path, "/storage/emulated/0", "内部存储"))
    }
}
