// Kind 5 of ActionLambda (app.ellavan): the program's own code, but no constructor call in the
// tree selects it (callers of this class build 1, 2, 3, 4, 6, 7 and 8; the kind-5 calls in
// TweakPopupClickHandler and YImageMainFragment build app.artwork's ActionLambda) and it uses a
// name no file holds (GifReArtBinding.loopToggleText); kept here as written, out of the build
// (README).

package app.ellavan

import android.graphics.RectF
import collections.CollectionUtils
import app.gif3.GifReArtState
import app.media.Logger
import app.util2.AppUtils
import com.synonex.videoinspector.R
import com.synonex.videoinspector.gif.GifPhotoView
import com.synonex.videoinspector.gif.PickFile
import app.home.SwitchLambda
import com.synonex.videoinspector.norsadex.GifNorsaDexActivity
import com.synonex.videoinspector.norsadex.GifPresentViewForSpeed
import com.synonex.videoinspector.reart.GifReArtActivity
import font.FontLoader
import norsadex.IntervalClickListener
import norsadex.SpeedTimeReference
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers

/** Moved from ActionLambda.execute. */
private fun ActionLambda.unusedKinds() {
        when (kind) {
            5 -> {
                val state = target as GifReArtState
                // Both flags are captured before they are reset, so the toast at the end can name
                // what was cancelled.
                val hadRotation = state.activity.rotation > 0
                if (hadRotation) {
                    val act = arg1 as GifReArtActivity
                    act.rotation = 0
                    act.updateRotationText()
                }
                val hadLoop = state.activity.loopEnabled
                if (hadLoop) {
                    val act = arg1 as GifReArtActivity
                    act.loopEnabled = false
                    act.binding.loopToggleText.setTextColor(
                        act.getColor(if (act.loopEnabled) 2131099730 else 2131099818)
                    )
                }
                val act = arg1 as GifReArtActivity
                val view = act.binding.gifPresentView
                view.artDrawable?.transform?.reset()
                if (state.cropEnabled) {
                    val photoView = arg2 as GifPhotoView
                    val cr = state.cropRect
                    photoView.applyCropDimension(cr.width(), cr.height())
                    val overlay = act.binding.cropThumbnailView
                    val rW = state.imageWidth
                    val rH = state.imageHeight
                    val selRect = overlay.cropRect
                    val sW = selRect.width()
                    val sH = selRect.height()
                    // Scale factors map image coordinates onto the thumbnail's crop rect. Example:
                    // a 400x200 image shown in a 200x100 rect at (10, 20) with crop (100, 50, 300,
                    // 150) gives fX = fY = 0.5 and a selection of (60, 45, 160, 95).
                    val fX = sW / rW
                    val fY = sH / rH
                    val sL = cr.left * fX + selRect.left
                    val sT = cr.top * fY + selRect.top
                    val tL: RectF = overlay.selectionRect
                    tL.set(sL, sT, cr.width() * fX + sL, cr.height() * fY + sT)
                    // Snap edges that are within rounding error of the thumbnail bounds
                    if (abs(selRect.left - tL.left) < 0.01f) tL.left = selRect.left
                    if (abs(selRect.top - tL.top) < 0.01f) tL.top = selRect.top
                    if (abs(selRect.right - tL.right) < 0.01f) tL.right = selRect.right
                    if (abs(selRect.bottom - tL.bottom) < 0.01f) tL.bottom = selRect.bottom
                    val dbg = "crop rect:$tL"
                    Logger.logger
                    AppUtils.logInfo("CropThumbnail", dbg)
                    overlay.invalidate()
                } else {
                    (arg2 as GifPhotoView).applyCropDimension(state.imageWidth, state.imageHeight)
                    // Without a crop the photo view gets the full image size and the thumbnail
                    // selection is cleared.
                    val overlay = act.binding.cropThumbnailView
                    overlay.selectionRect.setEmpty()
                    overlay.invalidate()
                }
                // The toast and the reset of fitToScreen happen only when a rotation or loop was
                // actually cancelled.
                if (state.fitToScreen && (hadRotation || hadLoop)) {
                    when {
                        hadRotation && hadLoop -> act.showToast("已取消旋转和对换的设置")
                        hadRotation -> act.showToast("已取消旋转的设置")
                        else -> act.showToast("已取消对换的设置")
                    }
                    state.fitToScreen = false
                }
            }

        }
}
