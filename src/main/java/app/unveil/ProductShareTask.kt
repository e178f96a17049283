/*
 * Obtains a file path for sharing on the IO dispatcher and then shares it through the system share
 * flow. A null or empty path shows a share-failed toast. Otherwise a new ShareHelper is stored in
 * the holder, where a later save-and-share tap destroys it, and the path is passed as a one-item
 * list with ActivityCallbacks.
 */
package app.unveil

import share.ShareResultHolder
import android.os.SystemClock
import app.qqshare.ShareHelper
import thirdparty.auth.ShareParamsFactory
import com.synonex.videoinspector.R
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

class ProductShareTask (private val startTime: Long, private val activity: ProductUnveilActivity, private val actionHolder: ShareResultHolder){
    suspend fun run() {
        val sharePath = withContext(Dispatchers.IO) {
            (GetFileUriJob(actionHolder, null) as suspend CoroutineScope.() -> String?)(this)
        }
        // This is the remainder of a 300 ms window measured from the tap. For example, 50 ms
        // elapsed gives 250.
        val delay = 300 - (SystemClock.uptimeMillis() - startTime)
        com.bumptech.glide.d_2.t(delay)
        if (sharePath == null || sharePath.isEmpty()) {
            //分享失败，提示
            activity.showToast(R.string.share_failed)
        } else {
            //调用系统分享到其他渠道
            val shareFile = ArrayList<String>()
            shareFile.add(sharePath)
            val shareHelper = ShareHelper().apply {
                actionHolder.shareHelper = this
            }
            shareHelper.share(actionHolder.host as ProductUnveilActivity, ShareParamsFactory.fromPaths(shareFile), ActivityCallbacks(actionHolder, activity, 0))
        }
    }
}
