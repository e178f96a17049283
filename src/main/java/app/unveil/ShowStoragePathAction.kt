/*
 * Loads the save path on the IO dispatcher and, when there is one, shows it with the device
 * storage prefix replaced by a readable label.
 */
package app.unveil

import android.widget.TextView
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShowStoragePathAction(
    private val activity: ProductUnveilActivity,
    private val view: TextView
) {

    suspend operator fun invoke() {
        val stp = withContext(Dispatchers.IO, SaveResultJob(activity, null) as suspend CoroutineScope.() -> String?)
        // A null path leaves the text view unchanged.
        if (stp != null) {
            // replace swaps every occurrence of the prefix, not only the leading one.
            val stpPage = "存储路径：" + stp.replace(
                "/storage/emulated/0",
                "内部存储"
            )
            view.text = stpPage
        }
    }
}
