/*
 * Handles a click that rescales a GIF photo view according to kind, then hides the side panel of
 * the given GifPresentView. In the width and height cases, the attacher's calculation runs inside
 * runCatching. A failure is logged and reported from a background coroutine, and the click goes on
 * with a fallback scale taken from the view and image sizes. The reset case applies scale 1 around
 * the image view's centre.
 */
package app.gif2

import android.view.View
import app.media.Logger
import com.synonex.videoinspector.gif.GifPhotoView
import com.synonex.videoinspector.gif.GifPresentView
import app.crash.CrashReportLauncher
import app.lambdas.CoroutineLauncher
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Kind 0 fits the width, kind 1 fits the height, other kinds reset to the original scale.
class FitViewClickAction(private val photo: GifPhotoView, private val param: GifPresentView, private val kind: Int) : (View) -> Unit {
    @OptIn(DelicateCoroutinesApi::class)
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val result = runCatching { photo.attacher.fixed() }
                result.exceptionOrNull()?.let { e ->
                    Logger.logError("PhotoView", "fill width calculation error", e)
                    // The report is launched on GlobalScope with Dispatchers.IO, so it is not tied
                    // to this view and does not hold up the click.
                    GlobalScope.launch(CoroutineLauncher.reportContext(4, Dispatchers.IO)) {
                        CrashReportLauncher("fill width calculation error", e, null).launch()
                    }
                }
                var scale = result.getOrDefault(0f)
                // Zero covers both a failed calculation and a calculated zero, and either way the
                // view width over the image width is used, e.g. 1080 / 540 = 2.0.
                if (scale == 0f) {
                    scale = photo.width / photo.imageWidth.toFloat()
                    Logger.logInfo("BasePhotoView", "fallback width scale:$scale")
                }
                photo.setScaleClamped(scale)
                // hideSidePanel is called in every branch, whether the scale came from the calculation or
                // the fallback.
                GifPresentView.hideSidePanel(param)
            }
            1 -> {
                val result = runCatching { photo.attacher.fill() }
                result.exceptionOrNull()?.let { e ->
                    Logger.logError("PhotoView", "fill height calculation error", e)
                    GlobalScope.launch(CoroutineLauncher.reportContext(4, Dispatchers.IO)) {
                        CrashReportLauncher("fill height calculation error", e, null).launch()
                    }
                }
                var scale = result.getOrDefault(0f)
                // Same fallback on height, e.g. a 1920-pixel view over a 960-pixel image gives
                // 2.0.
                if (scale == 0f) {
                    scale = photo.height / photo.imageHeight.toFloat()
                    Logger.logInfo("BasePhotoView", "fallback height scale:$scale")
                }
                photo.setScaleClamped(scale)
                GifPresentView.hideSidePanel(param)
            }
            else -> {
                // Failures here are only logged; hideSidePanel still runs afterwards.
                try {
                    val attacher = photo.attacher
                    val imageView = attacher.imageView
                    // The pivot is the centre of the image view, so scale 1 is applied around its
                    // middle.
                    attacher.setScale(1.0f, imageView.width / 2.0f, imageView.height / 2.0f, true)
                } catch (e: Exception) {
                    Logger.logError("BasePhotoView", "set origin failed $e")
                }
                GifPresentView.hideSidePanel(param)
            }
        }
    }
}
