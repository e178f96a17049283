package app.unveil

import android.os.SystemClock
import android.view.View
import app.media.Logger
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Saves the product GIF to the gallery for UnveilSaveLauncher.startSaving and shows the result on
 * the unveil page: the storage path on success, the save error otherwise. Errors thrown here go to
 * the launch's ErrorHandlerDispatch.
 *
 * @property startTime uptime of the save click; the saving state stays up at least 400 ms from it
 */
class LaunchInRuntimeJob(
    private val startTime: Long,
    private val activity: ProductUnveilActivity,
    private val launcher: UnveilSaveLauncher,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Logger.logInfo("ProductUnveilPage", "save to gallery")
        @Suppress("UNCHECKED_CAST")
        val save = SaveGifToGalleryJob(launcher, activity, null) as suspend CoroutineScope.() -> String?
        val savedPath = withContext(Dispatchers.IO, save)
        val delay = 400 - (SystemClock.uptimeMillis() - startTime)
        com.bumptech.glide.d_2.t(delay)
        val binding = activity.binding
        binding.v.visibility = View.VISIBLE
        com.bumptech.glide.d_2.A(binding.o)
        if (savedPath == null) {
            Logger.logError("ProductUnveilPage", "save to gallery failed")
            binding.t.setText(2131820874)
            binding.t.visibility = View.VISIBLE
        } else {
            // Saved once is enough: the save button no longer reacts.
            binding.f.setOnClickListener(null)
            binding.v.setText(2131820875)
            binding.f.setBackgroundResource(2131230898)
            binding.t.visibility = View.INVISIBLE
            binding.u.text = "存储路径：${savedPath.replace("/storage/emulated/0", "内部存储")}"
        }
    }
}
