/*
 * Runs the cache-cleaning job on the IO dispatcher and then returns to the caller's context. Only
 * after that job returns does it hide the loading dialog, show a success toast, set the result
 * code and finish the activity.
 */
package app.unveil

import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 作品制作结果页面清空制作缓存并完成后续操作
 */
class CleanCacheFinisher(private val activity : ProductUnveilActivity) {
    suspend fun finish() {
        withContext(Dispatchers.IO) {
            (CleanFilesJob(2, null) as suspend CoroutineScope.() -> Unit)(this)
        }
        activity.hideLoading()
        activity.showToast("已成功清空制作缓存")
        //结束当前页面并返回结果码
        activity.setResult(-19439)
        activity.finish()
    }

}
