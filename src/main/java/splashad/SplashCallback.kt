package splashad

import app.util2.AppUtils
import com.synonex.videoinspector.activity.SplashActivity

/**
 * The splash ad manager's two outcomes for the splash screen. Kind 0 (ad shown) marks the ad as
 * loaded, which lets back lead on to the main screen; kind 1 (no ad, timeout, or the ad was
 * dismissed) leaves the splash through skipAd, which waits for the screen to be resumed if it is
 * paused.
 */
class SplashCallback(private val activity: SplashActivity, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                AppUtils.logInfo("SplashPage", "splash ad shown")
                activity.adLoaded = true
            }
            else -> {
                AppUtils.logInfo("SplashPage", "splash ad over")
                activity.skipAd()
            }
        }
    }
}
