/*
 * Loads the picture for a ClipImageView. ClipBitmapDecoder decodes it on Dispatchers.IO, and then
 * the bitmap is set on the view and the progress bar is removed. If the view already has a
 * finished layout, both happen at once, with RemoveProgressBarCoroutine removing the bar on the
 * activity's lifecycleScope; otherwise both wait for the view's next layout pass.
 */
package app.clip

import android.graphics.Bitmap
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.core.view.doOnLayout
import com.synonex.videoinspector.quateto.tweak.ClipImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClipBitmapLoader(
    val view: ClipImageView,
    val activity: ClipImageState,
    val path: String,
    val progressBar: ProgressBar
) {

    suspend fun load() {
        @Suppress("UNCHECKED_CAST")
        val bitmap = withContext(Dispatchers.IO, ClipBitmapDecoder(activity, view, path, null) as suspend CoroutineScope.() -> Bitmap)
        // This is the same test doOnLayout uses to decide whether it can run at once.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            view.setImageBitmap(bitmap)
            @Suppress("UNCHECKED_CAST")
            activity.activity.lifecycleScope.launch(Dispatchers.Main, block = RemoveProgressBarCoroutine(null, progressBar) as suspend CoroutineScope.() -> Unit)
        } else {
            // the bitmap is applied once the view has been laid out
            view.doOnLayout { view.setImageBitmap(bitmap); (progressBar.parent as? android.view.ViewGroup)?.removeView(progressBar) }
        }
    }

}
