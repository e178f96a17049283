// Kinds 0, 1 and 2 (the else branch) of CropClickHandler: the program's own code, but no
// constructor call in the tree selects them (nothing constructs CropClickHandler; CropPopupDialog
// wires its confirm/cancel buttons and aspect bar with its own lambdas) and they use names no
// file holds (CropPopupDialog.bindingProperties / getBinding23(), util.RectUtils,
// ratio.AspectRatioItem, crop state frameRect / frameWidth / cropped); kept here as written, out
// of the build (README).

package app.gif3

import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import app.aspect.AspectRatio
import com.synonex.videoinspector.artwork.aspectratio.cropper.CropView
import com.synonex.videoinspector.reart.CropPopupDialog
import kotlin.jvm.internal.Lambda
import ratio.AspectRatioItem
import util.RectUtils
import app.util2.AppUtils


private object CropClickHandlerUnusedKinds {
    /**
     * Kind 0 only dismisses. Kind 1 applies the crop and then dismisses.
     */
    fun CropClickHandler.onClick(view: View) {
        if (kind == 0) {
            if (!dialog.bindingProperties.clickGuard.isDoubleClick()) dialog.dismiss()
            return
        }
        // A second tap inside the guard window is ignored and the dialog stays open.
        if (dialog.bindingProperties.clickGuard.isDoubleClick()) return
        val cropState = dialog.bindingProperties.cropState
        val cropRect: RectF = dialog.getBinding23().cropView.actualCropRect
        val aspectRatio = dialog.getBinding23().aspectRatioView.selectedAspectRatio
        val container = dialog.getBinding23().cropContainer
        // An unchanged rect applies nothing and skips onCropChanged, but the dialog still closes.
        if (RectUtils.isSameRect(cropRect, cropState.cropRect)) {
            AppUtils.logInfo("CropCtrl", "press crop rect without change")
        } else {
            val w = container.width
            val h = container.height
            val message = "apply crop rect:${cropRect.left} ${cropRect.top} ${cropRect.width()}x${cropRect.height()} base on ${w}x$h"
            AppUtils.logInfo("CropCtrl", message)
            val frameRect: Rect = cropState.frameRect
            // Nearly the whole area selected: treat as no crop.
            if ((w.toFloat() - cropRect.width()) < 2f && (h - cropRect.height()) < 2f) {
                frameRect.set(0, 0, cropState.frameWidth, cropState.frameHeight)
                cropState.aspectRatio = AspectRatio.ASPECT_FREE
                cropState.cropRect.setEmpty()
                cropState.cropped = false
            } else {
                // Scales container pixels to frame pixels. For a 1000x500 frame in a 500x250
                // container, wR = hR = 2, so left 10.7 becomes 21 after truncation by toInt.
                val wR = cropState.frameWidth.toFloat() / w.toFloat()
                val hR = cropState.frameHeight.toFloat() / h
                frameRect.set(
                    (cropRect.left * wR).toInt(),
                    (cropRect.top * hR).toInt(),
                    (cropRect.right * wR).toInt(),
                    (cropRect.bottom * hR).toInt()
                )
                val l = frameRect.left; val t = frameRect.top; val cw = frameRect.width(); val ch = frameRect.height()
                AppUtils.logInfo("CropCtrl", "ratio:${wR}x${hR} frame rect:$l $t ${cw}x$ch")
                cropState.aspectRatio = aspectRatio
                cropState.cropRect = cropRect
                cropState.cropped = true
            }
            dialog.onCropChanged.invoke()
        }
        dialog.dismiss()
    }

    fun CropClickHandler.unusedKinds(p1: Any?) {
        when (kind) {
            0, 1 -> onClick(p1 as View)
            else -> {
                val aspectRatio = (p1 as AspectRatioItem).option.aspectRatio
                val cropView: CropView = dialog.getBinding23().cropView
                // The ratio is locked unless it is ASPECT_FREE.
                cropView.setAspectRatio(aspectRatio.ratioWidth, aspectRatio.ratioHeight, aspectRatio != AspectRatio.ASPECT_FREE)
            }
        }
    }
}
