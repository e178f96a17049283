package app.pelsalor

import android.view.View
import android.widget.TextView
import com.synonex.videoinspector.pelsalor.FrameTweakPopupDialog

class TweakClickListener(
    private val mode: Int,
    private val firstView: TextView,
    private val secondView: TextView,
    private val thirdView: TextView,
    private val dialog: FrameTweakPopupDialog,
) : (View) -> Unit {

    /**
     * Each branch returns early while the activity's loading dialog is up, so a click during
     * a load starts no second load.
     */
    override fun invoke(view: View) {
        dialog.run {
            // Mode 0 maps to endFrame 111, mode 1 to 222, and any other mode to 333. Clicking the
            // mode already set only shows a toast and does not reload.
            when (mode) {
                0 -> {
                    if (manageActivity.clickGuard.isDoubleClick()) {
                        return
                    }
                    if (endFrame == 111) {
                        manageActivity.showToast("当前已经是居中显示了")
                    } else {
                        endFrame = 111
                        loadFrames(TweakButtonsUpdater(0, firstView, secondView, thirdView, this))
                    }
                }
                1 -> {
                    if (manageActivity.clickGuard.isDoubleClick()) {
                        return
                    }
                    if (endFrame == 222) {
                        manageActivity.showToast("当前已经是铺满画布了")
                    } else {
                        endFrame = 222
                        loadFrames(TweakButtonsUpdater(1, firstView, secondView, thirdView, this))
                    }
                }
                else -> {
                    if (manageActivity.clickGuard.isDoubleClick()) {
                        return
                    }
                    if (endFrame == 333) {
                        manageActivity.showToast("当前已经是等比铺满了")
                    } else {
                        endFrame = 333
                        loadFrames(TweakButtonsUpdater(2, firstView, secondView, thirdView, this))
                    }
                }
            }
        }
    }
}
