package app.binding

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.synonex.videoinspector.photopick.ui.PreviewImageDetailFragment
import app.browser.PreviewTargetListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * The second element of viewState must be the target ImageView and the third the Uri.
 * The image bounds (c_2.s) are a pair of numbers, read as width then height.
 */
class ImageDetailLoadCoroutine(
    private val fragment: PreviewImageDetailFragment,
    private val viewState: Triple<*, *, *>
) {
    suspend fun run(scope: CoroutineScope) {
        val size = withContext(Dispatchers.IO) {
            com.bumptech.glide.c_2.s(fragment.requireActivity(), viewState.third as Uri)
        } as Pair<*, *>
        val w = (size.first as Number).toInt()
        val h = (size.second as Number).toInt()
        val uri = viewState.third as Uri
        val request = Glide.with(fragment).load(uri)
        val opt = RequestOptions().override(w, h)
        // The target is notified through a PreviewTargetListener built with type 1.
        request.apply(opt.fitCenter()).listener(
            PreviewTargetListener(
                fragment,
                1
            )
        ).into(viewState.second as ImageView)
    }
}
