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
     * Each branch returns early while activity.taskGuard reports a running task, so a click during
     * a load starts no second load.
     */
    override fun invoke(view: View) {
        dialog.run {
            // Mode 0 maps to fillMode 111, mode 1 to 222, and any other mode to 333. Clicking the
            // mode already set only shows a toast and does not reload.
            when (mode) {
                0 -> {
                    if (activity.taskGuard.isRunning()) {
                        return
                    }
                    if (fillMode == 111) {
                        activity.showToast("当前已经是居中显示了")
                    } else {
                        fillMode = 111
                        loadFrames(TweakButtonsUpdater(0, firstView, secondView, thirdView, dialog))
                    }
                }
                1 -> {
                    if (activity.taskGuard.isRunning()) {
                        return
                    }
                    if (fillMode == 222) {
                        activity.showToast("当前已经是铺满画布了")
                    } else {
                        fillMode = 222
                        loadFrames(TweakButtonsUpdater(1, firstView, secondView, thirdView, dialog))
                    }
                }
                else -> {
                    if (activity.taskGuard.isRunning()) {
                        return
                    }
                    if (fillMode == 333) {
                        activity.showToast("当前已经是等比铺满了")
                    } else {
                        fillMode = 333
                        loadFrames(TweakButtonsUpdater(2, firstView, secondView, thirdView, dialog))
                    }
                }
            }
        }
    }
}
