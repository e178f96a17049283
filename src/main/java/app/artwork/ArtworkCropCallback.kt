/*
 * Handles the crop page's actions, chosen by type: 0 applies the selected aspect ratio to the crop
 * view, 1 closes the page, and any other value saves the crop into ArtworkState and then closes.
 * invoke is the entry point used by listeners. Click types go through onCropClick, which ignores
 * repeated taps via the activity's click guard. On apply, the rectangle drawn in view pixels is
 * scaled to video frame pixels, and a crop covering nearly the whole view is treated as no crop.
 */
package app.artwork

import android.app.Activity
import android.view.View
import app.aspect.AspectRatio
import app.aspectratio.AspectRatioItemViewState
import com.synonex.videoinspector.artwork.ArtworkCropFragment
import kotlin.jvm.internal.Lambda
import app.media.Logger.logInfo

class ArtworkCropCallback(
    val fragment: ArtworkCropFragment, val type: Int
) : Lambda<Any>(1), (Any?) -> Any {
    fun onCropClick(view: View) {
        when (type) {
            1 -> {
                // A repeated click inside the debounce window returns here, so the page stays open.
                if (fragment.cropActivity.clickGuard.isDoubleClick()) {
                    return
                }
                logInfo("ArtworkCropFragment", "exit crop page by cancel")
                fragment.cropActivity.finish()
            }
            else -> {
                if (fragment.cropActivity.clickGuard.isDoubleClick()) {
                    return
                }
                logInfo("ArtworkCropFragment", "exit crop page by apply")
                val artUri = ArtworkState.videoUri
                val rect = fragment.binding.cropView.actualCropRect
                val aspectRatioItem = fragment.binding.cropDimensionView.selectedAspectRatio
                val baseView = fragment.binding.cropView
                // An unchanged rectangle leaves state alone and sets no RESULT_OK, but the page
                // still finishes below.
                if (rect == ArtworkState.cropRect) {
                    logInfo("artDHolder", "press crop rect without change")
                } else {
                    val widthRealReduce = baseView.width
                    val heightRealReduce = baseView.height
                    logInfo(
                        "artDHolder",
                        "apply crop rect:" +
                                rect.left +
                                " " +
                                rect.top +
                                " " +
                                rect.width() +
                                "x" +
                                rect.height() +
                                " base on " +
                                widthRealReduce +
                                "x" +
                                heightRealReduce
                    )
                    val r = ArtworkState.tempRect
                    // A crop within 2 px of the view in both directions counts as the whole frame:
                    // on a 1080x607 view, a 1079x606 rectangle resets to the full frame with free
                    // aspect and ready false.
                    if (widthRealReduce - rect.width() < 2f
                        && heightRealReduce - rect.height() < 2f
                    ) {
                        // reset
                        r.set(
                            0, 0, ArtworkState.videoInfo.frameWidth,
                            ArtworkState.videoInfo.frameHeight
                        )
                        ArtworkState.aspectMode = AspectRatio.ASPECT_FREE
                        ArtworkState.cropRect.setEmpty()
                        ArtworkState.ready = false
                    } else {
                        // The factors map view pixels to frame pixels. A 1920x1080 frame shown in
                        // a 960x540 view gives 2.0 each way, so left 100, top 50, right 500,
                        // bottom 350 becomes 200, 100, 1000, 700; toInt truncates any fractions.
                        val ratioX = ArtworkState.videoInfo.frameWidth / widthRealReduce.toFloat()
                        val ratioY = ArtworkState.videoInfo.frameHeight / heightRealReduce.toFloat()
                        r.set(
                            (rect.left * ratioX).toInt(), (rect.top * ratioY).toInt(),
                            (rect.right * ratioX).toInt(), (rect.bottom * ratioY).toInt()
                        )
                        logInfo(
                            "artDHolder",
                            "ratio:" +
                                    "${ratioX}x${ratioY}" +
                                    " frame rect:" +
                                    r.left + " " + r.top + " " + r.width() + "x" + r.height()
                        )
                        ArtworkState.aspectMode = aspectRatioItem
                        // cropRect keeps the view-space rectangle, not the frame one, and it is
                        // what the equality check above compares against on the next apply.
                        ArtworkState.cropRect = rect
                        ArtworkState.ready = true
                    }
                    // RESULT_OK is set for both the reset and the scaled crop, but only when the
                    // rectangle changed.
                    fragment.cropActivity.setResult(Activity.RESULT_OK)
                }
                fragment.cropActivity.finish()
            }
        }
    }

    override fun invoke(p1: Any?): Any {
        when (type) {
            0 -> {
                val ratio = (p1 as AspectRatioItemViewState)
                    .aspectRatioItem.aspectRatio
                // The third argument is false only for ASPECT_FREE.
                fragment.binding.cropView.setAspectRatio(
                    ratio.widthRatio,
                    ratio.heightRatio,
                    ratio != AspectRatio.ASPECT_FREE
                )
            }
            1 -> {
                onCropClick(p1 as View)
            }
            else -> {
                onCropClick(p1 as View)
            }
        }
        // Always Unit, whatever branch ran.
        return Unit
    }
}
