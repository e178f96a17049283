/*
 * Turns the GIF result page's callbacks into a single (Any?) -> Unit. Used as a coroutine
 * completion handler, it hides the loading dialog. Used as a click handler, it goes back or routes
 * onward, ignoring double clicks.
 */
package app.gif2

import android.view.View
import com.synonex.videoinspector.gif.GifResultActivity
import common.ActivityRouter
import app.util2.AppUtils

// 0、3: 任务结束时隐藏加载框
// 1: 返回
// 2: 交给 ActivityRouter 处理
internal class ResultEventHandler(
    private val activity: GifResultActivity,
    private val type: Int
) : ((Any?) -> Unit) {
    override fun invoke(inputVal: Any?) {
        when (type) {
            // As a completion handler the argument is the job's Throwable or null and is ignored,
            // so the dialog closes on success, failure or cancellation alike.
            0 -> activity.hideLoading()
            // Types 1 and 2 need a View argument; any other value fails the cast.
            1 -> onViewClick(inputVal as View)
            2 -> onViewClick(inputVal as View)
            else -> activity.hideLoading()
        }
    }

    private fun onViewClick(view: View) {
        when (type) {
            // clickGuard drops repeated taps, so one gesture triggers a single back press or
            // route.
            1 -> if (!activity.clickGuard.isDoubleClick()) {
                AppUtils.logInfo("GifResultPage", "click back")
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> if (!activity.clickGuard.isDoubleClick()) {
                ActivityRouter.route(activity)
            }
        }
    }
}
