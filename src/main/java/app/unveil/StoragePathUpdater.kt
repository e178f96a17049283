/*
 * Saves the GIF to the gallery on the IO dispatcher and then updates the page on the caller's
 * context. A null result only sets and reveals one text. Otherwise the page removes a click
 * listener, swaps a text and a background, and shows the storage path with the /storage/emulated/0
 * prefix replaced by a label for internal storage.
 */
package app.unveil

import android.os.SystemClock
import android.view.View
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoragePathUpdater(private val startTime: Long, private val activity: ProductUnveilActivity, private val dataSource: UnveilSaveLauncher) {

    suspend fun update() {
        val sharePath = withContext(Dispatchers.IO) {
            (SaveGifToGalleryJob(dataSource, activity, null) as suspend CoroutineScope.() -> String?)(this)
        }
        // This is the remainder of a 400 ms window measured from startTime. For example, 150 ms
        // elapsed gives 250.
        val delay = 400 - (SystemClock.uptimeMillis() - startTime)
        com.bumptech.glide.d_2.t(delay)
        activity.binding.v.visibility = View.VISIBLE
        com.bumptech.glide.d_2.A(activity.binding.o)
        if (sharePath == null) {
            activity.binding.t.setText(2131820874)
            activity.binding.t.visibility = View.VISIBLE
        } else {
            activity.binding.f.setOnClickListener(null)
            activity.binding.v.setText(2131820875)
            activity.binding.f.setBackgroundResource(2131230898)
            activity.binding.t.visibility = View.INVISIBLE
            // For example, /storage/emulated/0/DCIM/a.gif is shown as 内部存储/DCIM/a.gif.
            activity.binding.u.text = "存储路径：${sharePath.replace("/storage/emulated/0", "内部存储")}"
        }
    }
}
