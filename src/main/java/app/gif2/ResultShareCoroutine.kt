/*
 * Builds a share file off the main thread, then either shares it or shows an error toast.
 */
package app.gif2

import android.os.SystemClock
import com.synonex.videoinspector.R
import com.synonex.videoinspector.gif.GifResultActivity
import com.synonex.videoinspector.gif.MakeFile
import app.qqshare.ShareHelper
import app.unveil.ActivityCallbacks
import thirdparty.auth.ShareParamsFactory
import state.ActivityHolderRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun resultShareCoroutine(start: Long, activity: GifResultActivity, holder: ActivityHolderRef, mk: MakeFile) {
    val filePath = withContext(Dispatchers.IO) {
        // invokeSuspend is called directly with Unit and its result is cast to String?. A null or
        // empty path leads to the error toast below.
        ShareFileCoroutine(mk, holder, null).invokeSuspend(Unit) as String?
    }
    // Keep the progress visible for at least 300 ms
    val remaining = 300 - (SystemClock.uptimeMillis() - start)
    // With start 100 and uptime now 250, remaining is 150 ms. Once more than 300 ms have passed,
    // it is negative and delay returns at once.
    delay(remaining)
    if (filePath.isNullOrEmpty()) {
        activity.showToast(R.string.make_share_gif_error)
    } else {
        val paths = mutableListOf<String>().apply { add(filePath) }
        holder.shareHelper = ShareHelper().apply {
            share(holder.activity as GifResultActivity, ShareParamsFactory.fromPaths(paths), ActivityCallbacks(holder, activity, 1))
        }
    }
}
