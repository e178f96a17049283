/*
 * Serves two buttons, picked by mode: 0 handles the reverse click and any other value the
 * append-reverse click. Each drops double clicks through clickGuard and logs. Depending on
 * activity.forward, each either resumes play directly or launches ReverseGifJob or
 * AppendReverseJob on Main, which reset the frame position and the forward and loop flags. The
 * button selection is updated right away, before a launched job runs.
 */
package app.solbevel

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.synonex.videoinspector.reverse.GifPresentViewForReverse
import com.synonex.videoinspector.reverse.SolbeVelActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.Logger
import app.util2.AppUtils

internal class ReverseClickListener(
    private val activity: SolbeVelActivity,
    private val reverseView: GifPresentViewForReverse,
    private val forwardButton: TextView,
    private val reverseButton: TextView,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick(view)
    }

    fun onClick(view: View) {
        when (mode) {
            0 -> {
                if (activity.clickGuard.isDoubleClick()) {
                    return
                }
                val message = "click reverse"
                Logger.logger
                AppUtils.logInfo("SolbeVelPage", message)
                val gifView = reverseView.gifView
                // Already forward: clearing loop and resuming is enough; otherwise ReverseGifJob
                // restarts from the end with forward set.
                if (activity.forward) {
                    activity.loop = false
                    gifView.resumePlay()
                } else {
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        ReverseGifJob(gifView, activity).run()
                    }
                }
                forwardButton.isSelected = true
                reverseButton.isSelected = false
            }
            else -> {
                if (activity.clickGuard.isDoubleClick()) {
                    return
                }
                val message = "click append reverse"
                Logger.logger
                AppUtils.logInfo("SolbeVelPage", message)
                val gifView = reverseView.gifView
                // Forward set means AppendReverseJob must restart from -1 with forward cleared and
                // loop set; otherwise play simply resumes.
                if (activity.forward) {
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        AppendReverseJob(gifView, activity).run()
                    }
                } else {
                    gifView.resumePlay()
                }
                forwardButton.isSelected = false
                reverseButton.isSelected = true
            }
        }
    }
}
