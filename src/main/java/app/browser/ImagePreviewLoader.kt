package app.browser

import app.intent.ClickHandlerLambda
import com.synonex.videoinspector.contentbrowser.ImagePreviewDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Loads the preview image, then binds the details view and the action button click.
 */
class ImagePreviewLoader(
    private val fragment: ImagePreviewDialogFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uri = fragment.pickFile.uri
        // image size is resolved off the main thread before the request is built
        val bounds = withContext(Dispatchers.IO) {
            com.bumptech.glide.c_2.s(fragment.requireActivity(), uri)
        } as Pair<*, *>

        // The request uses the bounds resolved above, so it can only be built after withContext
        // returns.
        val req = Glide.with(fragment).load(uri)
            .apply(RequestOptions().override(bounds.first as Int, bounds.second as Int).fitCenter())
            .listener(PreviewTargetListener(fragment, 0))
        // The loaded image is shown in the dialog's image view.
        req.into(fragment.binding.ivImage)

        fragment.setupUseButton(fragment.binding.textView)

        com.bumptech.glide.d_2.o(fragment.binding.imageView,
            ClickHandlerLambda(20, fragment)
        )
    }
}
