/*
 * Handles a click that applies the aspect ratio of the popup's current picture. It finds the ratio
 * entry whose size equals that picture's size and formats it as "width:height". It then passes
 * that text to AspectRatioApplier and dismisses the popup only when apply returns true.
 */
package app.quateto.pick

import android.view.View
import app.media.Logger
import com.synonex.videoinspector.quateto.PictureOpAttachPopup
import com.synonex.videoinspector.quateto.QuateToActivity
import com.synonex.videoinspector.quateto.attr.aspectratio.AspectRatioAdapter
import app.pictures.AspectRatioApplier

class ApplyAspectRatioClick(private val popup: PictureOpAttachPopup) : (View) -> Unit {
    override fun invoke(view: View) {
        Logger.logInfo("PictureAdapter", "click apply aspect ratio:" + popup.listener)
        val activity = popup.adapter.activity
        if (activity.clickGuard.isDoubleClick()) {
            return
        }
        // Returns without action when no entry has a matching size, and the next line does the
        // same when the list's adapter is not an AspectRatioAdapter.
        val aspectRatio = activity.pictures.find { it.size == popup.listener.size } ?: return
        val adapter = activity.binding.aspectRatioList.adapter as? AspectRatioAdapter
        if (adapter == null) return
        val targetRatio = "${aspectRatio.size.width}:${aspectRatio.size.height}"
        if (AspectRatioApplier.apply(activity, adapter, aspectRatio, targetRatio)) {
            popup.dismiss()
        }
    }
}
