/*
 * Deletes the product on the IO dispatcher, holds the loading state for a minimum time, then
 * reports success and closes the activity.
 */
package app.unveil

import android.os.SystemClock
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class ClearCacheAction(
    private val startTime: Long,
    private val activity: ProductUnveilActivity
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { DeleteProductTask(activity).run() }
        // keep the loading state up until 400 ms have passed since startTime
        delay(400 - (SystemClock.uptimeMillis() - startTime))
        activity.hideLoading()
        activity.showToast("已成功清空制作缓存并删除作品")
        // The activity returns this result code to its caller.
        activity.setResult(-19439)
        activity.finish()
    }
}
