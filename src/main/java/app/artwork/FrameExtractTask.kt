package app.artwork

import android.net.Uri
import app.clicks.PolicyItem
import app.util2.AppUtils
import app.util2.ResultKt
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.synonex.videoinspector.R
import com.synonex.videoinspector.artwork.ArtworkActivity
import com.synonex.videoinspector.artwork.ArtworkMainFragment
import frames.FrameInfo
import frames.VideoInfo
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the frames of the artwork screen's video (ArtworkActivity.onCreate launches it on IO,
 * behind the loading dialog). The range pick screen persisted the picked frames in the video's
 * frame folder (video_info.json and frame_list.json, written by AppUtils.saveVideoInfo and
 * saveFrameList); this reads them back into ArtworkState, with the discard policies, then on
 * the main thread takes the dialog down and shows ArtworkMainFragment in the activity's
 * container. When nothing usable is found the screen closes with the "open failed" toast, as it
 * does for a missing uri.
 */
class FrameExtractTask(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val activity: ArtworkActivity,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val folder = frameFolderOf(uri)
        val videoInfo = folder?.let { readVideoInfo(it) }
        val frames = folder?.let { readFrameList(it) }
        withContext(Dispatchers.Main) {
            activity.hideLoading()
            if (folder == null || videoInfo == null || frames.isNullOrEmpty()) {
                AppUtils.logInfo("ArtworkPage", "no persisted frames for $uri")
                activity.showToast(R.string.image_open_failed)
                activity.finish()
                return@withContext
            }
            ArtworkState.cacheFolder = folder
            ArtworkState.videoInfo = videoInfo
            ArtworkState.frameList.clear()
            ArtworkState.frameList.addAll(frames)
            AppUtils.logInfo("ArtworkPage", "frames loaded:${frames.size} info:$videoInfo")
            // The discard chooser's policies (ArtworkState.undoList, as the chooser reads them):
            // keep every frame, or keep one to five in a row and drop the next; each PolicyItem
            // counts what it keeps of the frames just loaded.
            ArtworkState.undoList.clear()
            ArtworkState.undoList.add(PolicyItem("不剔帧", "", 0))
            listOf("隔一剔一", "隔二剔一", "隔三剔一", "隔四剔一", "隔五剔一").forEachIndexed { index, title ->
                ArtworkState.undoList.add(PolicyItem(title, "", index + 1))
            }
            if (!ArtworkState.isInputValid()) {
                activity.showToast(R.string.image_open_failed)
                activity.finish()
                return@withContext
            }
            activity.supportFragmentManager.beginTransaction()
                .add(R.id.container, ArtworkMainFragment())
                .commitAllowingStateLoss()
        }
    }

    /**
     * The frame folder of a source: the extraction folder ("frmext" under the app's external
     * files) holds one folder per source, named by the hash of its uri string, as
     * AppUtils.cleanFrameDir names it.
     */
    private fun frameFolderOf(source: Uri): File? {
        val base = activity.getExternalFilesDir(null) ?: return null
        val folder = File(File(base, "frmext"), ResultKt.hashId(source.toString()).toString())
        return if (folder.isDirectory) folder else null
    }

    private fun readVideoInfo(folder: File): VideoInfo? {
        val file = File(folder, "video_info.json")
        if (!file.isFile) return null
        return try {
            Gson().fromJson(file.readText(), VideoInfo::class.java)
        } catch (e: Exception) {
            AppUtils.logError("ArtworkPage", "read video info error", e)
            null
        }
    }

    /**
     * Rebuilds each saved frame as AppUtils.saveFrameList asks: FrameInfo(position, 0, 0, file)
     * from the "f" path, then fromJson for the rest. Frames whose file is gone are skipped.
     */
    private fun readFrameList(folder: File): List<FrameInfo>? {
        val file = File(folder, "frame_list.json")
        if (!file.isFile) return null
        return try {
            val array = JsonParser.parseString(file.readText()).asJsonArray
            val frames = ArrayList<FrameInfo>(array.size())
            for (element in array) {
                val json: JsonObject = element.asJsonObject
                val frameFile = File(json.get("f").asString)
                if (!frameFile.isFile) continue
                val frame = FrameInfo(frames.size, 0, 0L, frameFile)
                frame.fromJson(json)
                frames.add(frame)
            }
            frames
        } catch (e: Exception) {
            AppUtils.logError("ArtworkPage", "read frame list error", e)
            null
        }
    }
}
