package app.browser

import app.intent.ClickHandlerLambda
import com.synonex.videoinspector.contentbrowser.ImagePreviewDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import com.bumptech.glide.Glide

/**
 * Loads the preview image, then binds the details view and the action button click.
 */
class ImagePreviewLoader(
    private val fragment: ImagePreviewDialogFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uri = fragment.previewData.uri
        // image size is resolved off the main thread before the request is built
        val bounds = withContext(
            Dispatchers.IO,
            ImageSizeLoader(fragment, uri, null),
        )

        // The request uses the bounds resolved above, so it can only be built after withContext
        // returns.
        val req = Glide.with(fragment).load(uri)
            .apply(h1.f_2().g(bounds.first, bounds.second).k(b1.p_2.a, b1.w(), true))
            .listener(PreviewTargetListener(fragment, 0))
        // The loaded image is shown in the dialog's imageView.
        req.y(ImagePreviewDialogFragment.bindingOf(fragment).imageView)

        fragment.setupView(ImagePreviewDialogFragment.bindingOf(fragment).detailsView)

        com.bumptech.glide.d_2.o(ImagePreviewDialogFragment.bindingOf(fragment).actionButton,
            ClickHandlerLambda(20, fragment)
        )
    }
}
