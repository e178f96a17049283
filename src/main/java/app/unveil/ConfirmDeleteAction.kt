package app.unveil

import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import app.dialog.TextLoadingDialogConfigurer
import app.media.Logger
import app.util2.ObjectUtil
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Confirm action of the "delete this product" dialog of the product unveil page. Confirming shows
 * a loading dialog and deletes the product file; DeleteProductFileAction then closes the page.
 * Cancelling the dialog keeps the product.
 *
 * @property actionIndex the unveil action that asked for the dialog (3: delete product)
 */
class ConfirmDeleteAction(private val actionIndex: Int, private val activity: ProductUnveilActivity) : ObjectUtil() {

    override fun onConfirm() {
        Logger.logInfo("ProductUnveilPage", "confirm to delete product, action:$actionIndex")
        // Taken before the dialog, so the loading state stays up at least 400 ms from here.
        val startTime = SystemClock.uptimeMillis()
        activity.showDialog(TextLoadingDialogConfigurer("正在删除作品", false, null))
        activity.lifecycleScope.launch(Dispatchers.Main) {
            DeleteProductFileAction(startTime, activity)()
        }
    }
}
