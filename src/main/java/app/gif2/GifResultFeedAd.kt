/*
 * Controls the feed ad on the GIF result page and sizes its frame around it. When the ad shows,
 * the frame's fixed dimensions are released, a layout listener and a settle task delayed by 900 ms
 * are added, and the second view's height is set. On stop, the frame is made fixed again.
 */
package app.gif2

import androidx.core.view.updateLayoutParams
import activityresult.AppContext
import com.synonex.videoinspector.gif.GifResultActivity
import com.synonex.videoinspector.photopick.ui.FixedDimensionFrameLayout2
import adloader.AdLoadController
import app.binding.FrameSettleTask
import app.media.Logger

/**
 * Feed ad shown on the GIF result page.
 */
class GifResultFeedAd(@JvmField val activity: GifResultActivity, @JvmField val frm: FixedDimensionFrameLayout2) :
    AdLoadController(activity, "GRetFeedAd", false) {
    override fun stop() {
        super.stop()
        frm.applyFixedSize()
    }

    override fun onAdShown() {
        val pv = activity.binding.presentView.gifView
        frm.addOnLayoutChangeListener(GifPhotoLayoutListener(pv, 1))
        frm.fixedSize = false
        frm.fixedWidth = 0
        frm.fixedHeight = 0
        frm.handler.postDelayed(FrameSettleTask(frm, 1), 900L)
        Logger.logInfo("FDFrmLayout2", "open dimension change")
        // Ad container height is 120dp.
        activity.binding.secondView.updateLayoutParams {
            // For a density of 3.0 this is 360 px, and for 2.625 it is 315 px; toInt truncates any
            // fraction.
            height = (120 * AppContext.instance.application.resources.displayMetrics.density).toInt()
        }
        super.onAdShown()
    }
}
