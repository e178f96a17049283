@file:JvmName("ResultLabels")

package videoresult

import androidx.lifecycle.lifecycleScope
import app.lambdas.CoroutineLauncher
import app.result.PathDisplayCoroutine
import app.result.SizeLabelCoroutine
import app.util2.ResultKt
import com.synonex.videoinspector.gif.MakeFile
import com.synonex.videoinspector.video.result.VideoResultActivity
import kotlinx.coroutines.Dispatchers

/*
 * Labels of the video result screen that need file access: called from coroutines of the
 * activity's lifecycle scope.
 */

/**
 * Reads the produced file's size (run on IO) and hands the text, e.g. "1.25MB", to the size
 * label on the main thread.
 */
fun launchSizeLabel(makeFile: MakeFile, activity: VideoResultActivity) {
    val sizeText = ResultKt.formatSize(2, makeFile.file?.length() ?: 0L)
    CoroutineLauncher.launch(activity.lifecycleScope, Dispatchers.Main, SizeLabelCoroutine(null, activity, sizeText), 2)
}

/** Shows where the file was saved, with the storage root named "内部存储". */
suspend fun displayPath(makeFile: MakeFile, activity: VideoResultActivity) {
    PathDisplayCoroutine(makeFile, activity).run()
}
