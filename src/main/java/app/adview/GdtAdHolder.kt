/*
 * Manages one GDT native express ad for a single AdFrameLayout row. loadAd starts a request whose
 * callbacks go to a FeedAdListener bound to this holder, and showAd later moves the ready adView
 * into the container. Timed work is posted on a main-thread Handler owned by this holder, so
 * clearing that handler touches only this holder's pending actions. The terminated flag is sticky:
 * after terminate runs, later load or show calls run terminate again and do nothing else. This
 * code only reads resumed, and showAd refuses to show until it is true.
 */
package app.adview

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.media.logError
import app.media.logger
import app.util2.isActivityDestroyed
import adloader.FeedAdListener
import com.synonex.videoinspector.ads.base.AdFrameLayout
import com.synonex.videoinspector.base.BaseActivityKt
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import java.util.concurrent.TimeUnit

class GdtAdHolder(activity: BaseActivityKt, @JvmField val adContainer: AdFrameLayout, @JvmField val adHeight: Int, config: Function0<*>) {
    @JvmField val activity: Activity = activity
    @JvmField var nativeAd: NativeExpressAD? = null
    @JvmField var adView: NativeExpressADView? = null
    @JvmField var lastLoadTime: Long = 0
    @JvmField var lastDeployTime: Long = 0
    @JvmField var delayed: Boolean = false
    @JvmField var terminated: Boolean = false
    @JvmField var detached: Boolean = false
    @JvmField var resumed :Boolean = false
    // tag required log
    @JvmField var logTag = "GDTAdViewHolder"
    @JvmField val config: Function0<*> = config
    /**
     * Two minutes, which is 120000 ms.
     */
    @JvmField val retryIntervalMs = TimeUnit.MINUTES.toMillis(2)
    /**
     * Twenty seconds, which is 20000 ms.
     */
    @JvmField val renderTimeoutMs = TimeUnit.SECONDS.toMillis(20)
    @JvmField val handler = Handler(Looper.getMainLooper())

    companion object {
        @JvmStatic
        fun scheduleNextLoad(holder: GdtAdHolder, delay: Long) {
            // Replaces any pending action with a single DelayedAction of kind 2, so repeated calls
            // never stack. lastDeployTime records uptime when the action is scheduled, not when it
            // fires.
            holder.handler.let { h ->
                h.removeCallbacksAndMessages(null)
                logger(holder.logTag, "deploy next delay")
                h.postDelayed(DelayedAction(holder, 2), delay)
                holder.lastDeployTime = SystemClock.uptimeMillis()
            }
        }
    }

    fun cancelDelay() {
        handler.removeCallbacksAndMessages(null)
        logger(logTag, "cancel delay")
        delayed = false
    }

    fun destroy() {
        try {
            // Pending callbacks are cleared first so no delayed action fires against a destroyed
            // view. Both fields are nulled before v.destroy(), so the holder drops its references
            // even if that call throws and the error is only logged.
            cancelDelay()
            adView?.let { v ->
                adView = null
                nativeAd = null
                v.destroy()
            }
        }
        catch (e: Throwable) {
            logError(logTag, "destroy ad error", e)
        }
    }

    fun loadAd() {
        // A load after termination runs cleanup again instead of requesting a new ad.
        if(terminated) {
            logger(logTag, "load but terminated")
            delayed = false
            terminate()
            return
        }
        logger(logTag, "perform ad load")

        val adSize = ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT)
        val nativeAd = NativeExpressAD(activity, adSize, "GDT_PLACEMENT_ID",
            FeedAdListener(1, this))

        val videoOption: VideoOption = VideoOption.Builder()
            .setAutoPlayPolicy(1)
            .setAutoPlayMuted(true) // 自动播放时为静音
            .build()
        nativeAd.setVideoOption(videoOption)

        nativeAd.setMinVideoDuration(1)
        nativeAd.setMaxVideoDuration(20)

        // Requests one ad. adView is not set here; it stays null until something else assigns it,
        // and showAd returns false until then.
        nativeAd.loadAD(1)

        this.nativeAd = nativeAd
    }

    fun showAd(): Boolean {
        // Returns true when the view was attached or its attachment was deferred, and false when
        // nothing was shown.
        if(isActivityDestroyed(activity)) {
            logger(logTag, "show ad but activity exit")
            return false
        }
        if(terminated) {
            logger(logTag, "show but terminated")
            terminate()
            return false
        }
        logger(logTag, "start to show ad isResumed:$resumed")
        if(!resumed) return false

        val adView = adView
        logger(logTag, "showing ad view:$adView")
        if(adView == null) return false
        detached = false
        // An Android view can have only one parent, so the ad view is detached from any previous
        // container first.
        val adViewParent = adView.parent as? ViewGroup
        adViewParent?.removeView(adView)

        val container = adContainer
        // Renders at once only when the container is laid out with no layout pending. Otherwise a
        // type-0 OnLayoutChangeTask does the same add and render after the next layout.
        if(ViewCompat.isLaidOut(container) && !container.isLayoutRequested) {
            container.addAdView(adView)
            adView.render()
        }
        else {
            container.addOnLayoutChangeListener(OnLayoutChangeTask(0, this, adView))
        }
        return true
    }

    fun terminate() {
        // The flag is set before cleanup so any load or show that arrives later stops at its
        // terminated check.
        terminated = true
        destroy()
        val container = adContainer
        // Clears the inner ad container of the AdFrameLayout. The AdFrameLayout itself stays in
        // place.
        container.adContainer.removeAllViews()
        container.spacerView.let{
            val lparam = it.layoutParams as ViewGroup.LayoutParams
            lparam.width = 0
            // The spacer's width becomes 0 and its height becomes the row's ad height.
            lparam.height = adHeight
            it.layoutParams = lparam
        }
    }
}
