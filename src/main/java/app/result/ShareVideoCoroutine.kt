/*
 * Resolves the video path on the IO dispatcher and waits until at least 300 ms have passed since
 * startTime. It then shows a failure toast, or builds a ShareRequest carrying the path and passes
 * it to a new ShareHelper. That helper is stored on the holder first, so a later share can destroy
 * it.
 */
package app.result

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import com.synonex.videoinspector.R
import com.synonex.videoinspector.gif.MakeFile
import com.synonex.videoinspector.video.result.VideoResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.qqshare.ShareHelper
import app.holder.ActivityHolderRef
import model.ShareRequest
import app.unveil.ActivityCallbacks

class ShareVideoCoroutine(private val startTime: Long, private val activity: VideoResultActivity, private val controller: ActivityHolderRef, private val makeFile: MakeFile) {

    suspend fun run() {
        val videoPath = withContext(Dispatchers.IO) { makeFile.resolvePath(controller.owner as VideoResultActivity) }
        // E.g. if resolving took 120 ms, 180 ms remain; past 300 ms the value is negative and
        // delay returns at once.
        val delayMs = 300 - (SystemClock.uptimeMillis() - startTime)
        delay(delayMs)
        if (videoPath == null || videoPath.length == 0) {
            activity.showToast(R.string.gif_share_failed)
            return
        }
        val shareHelper = ShareHelper()
        controller.shareHelper = shareHelper
        val hostActivity = controller.owner as VideoResultActivity
        val shareParams = ShareRequest()
        // req_type is set to 4 and videoPath to the resolved path, each only when the request has
        // a bundle.
        val typeBundle = shareParams.bundle as Bundle?
        if (typeBundle != null && !TextUtils.isEmpty("req_type")) {
            typeBundle.putInt("req_type", 4)
        }
        val pathBundle = shareParams.bundle as Bundle?
        if (pathBundle != null && !TextUtils.isEmpty("videoPath") && !TextUtils.isEmpty(videoPath)) {
            pathBundle.putString("videoPath", videoPath)
        }
        shareHelper.share(hostActivity, shareParams, ActivityCallbacks(controller, activity, 2))
    }
}
