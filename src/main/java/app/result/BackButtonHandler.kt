/*
 * Serves as one callback whose action depends on id: 0 and 2 only call hideLoading, which suits a
 * job completion handler as ShareClickHandler uses id 2, while other ids treat the argument as a
 * click.
 */
package app.result

import android.view.View
import com.synonex.videoinspector.video.result.VideoResultActivity
import app.media.Logger
import app.media.AppUtils

class BackButtonHandler(val activity: VideoResultActivity, val id: Int) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        when (id) {
            0 -> {
                activity.hideLoading()
                return
            }

            1 -> {
                // Other ids need a View argument, because the cast throws on anything else.
                onClick(obj as View)
                return
            }

            2 -> {
                activity.hideLoading()
                return
            }

            else -> {
                onClick(obj as View)
                return
            }
        }
    }

    /**
     * Double clicks are dropped; id 1 opens the market page and any other id presses back.
     */
    fun onClick(view: View) {
        when (id) {
            1 -> {
                if (activity.clickGuard.isDoubleClick()) {
                    return
                }
                AppUtils.openMarketPage(activity)
                return
            }

            else -> {
                if (activity.clickGuard.isDoubleClick()) {
                    return
                }
                Logger.logInfo("VideoResultPage", "click back")
                activity.onBackPressedDispatcher.onBackPressed()
                return
            }
        }
    }
}
