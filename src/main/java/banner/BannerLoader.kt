package banner

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import adloader.AdLoadController
import app.init.AdSdkInitializer
import app.util2.AppUtils
import com.synonex.videoinspector.ads.base.AdFrameLayout

/**
 * Fills a page's banner slot (the My Work page's bannerContainer) with a feed ad, run by the
 * tree's AdLoadController the way the home page runs its feed ad. The slot is hidden when ads are
 * off (AdSdkInitializer.skipInit, e.g. for members) or when it does not sit in an activity.
 */
object BannerLoader {

    @JvmStatic
    fun load(container: ViewGroup) {
        val activity = findActivity(container.context)
        if (activity == null || AdSdkInitializer.skipInit) {
            AppUtils.logInfo("BannerLoader", "no need banner")
            container.visibility = View.GONE
            return
        }
        // AdLoadController shows its ad in an AdFrameLayout, which keeps the slot's size once an
        // ad has been shown.
        val frame = AdFrameLayout(activity, null)
        container.removeAllViews()
        container.addView(frame, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val controller = AdLoadController(activity, "BannerAd", false)
        controller.adContainer = frame
        // The page's lifecycle drives the ad: loaded or shown on resume, refreshes held while
        // paused, released with the page.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                controller.resumeAd()
            }

            override fun onPause(owner: LifecycleOwner) {
                controller.resumed = false
                controller.feedManager.resumed = false
                controller.cancelDelay()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                controller.destroyAd()
            }
        })
    }

    private fun findActivity(context: Context?): AppCompatActivity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is AppCompatActivity) return current
            current = current.baseContext
        }
        return null
    }
}
