package app.gif2

import androidx.core.view.updateLayoutParams
import activityresult.AppContext
import com.synonex.videoinspector.gif.GifResultActivity
import com.synonex.videoinspector.photopick.ui.FixedDimensionFrameLayout2
import feedads.FeedAdController
import layouts.LayoutRunnable
import app.media.Logger

/**
 * Feed ad shown on the GIF result page.
 */
class GifResultFeedAd(@JvmField val activity: GifResultActivity, @JvmField val frm: FixedDimensionFrameLayout2) :
    FeedAdController(activity, "GRetFeedAd", false) {
    override fun release() {
        super.release()
        // The fixed size is restored only after the base release has run.
        frm.applyFixedSize()
    }

    override fun onAdLoaded() {
        val pv = activity.binding().photoPreview.gifView
        frm.addOnLayoutChangeListener(GifPhotoLayoutListener(pv, 1))
        // Clearing the fixed size and zeroing both dimensions lets the frame follow the ad. A
        // layout runnable is posted 900 ms later.
        frm.fixedSize = false
        frm.fixedWidth = 0
        frm.fixedHeight = 0
        frm.delayHandler.postDelayed(LayoutRunnable(frm, 1), 900L)
        Logger.log("FDFrmLayout2", "open dimension change")
        // Ad container height is 120dp.
        activity.binding().adContainer.updateLayoutParams {
            // At density 3.0 this is 360 px; fractions are truncated.
            height = (120 * AppContext.instance.application.resources.displayMetrics.density).toInt()
        }
        // The ad is shown last, after the container has been sized.
        showAd()
    }
}
