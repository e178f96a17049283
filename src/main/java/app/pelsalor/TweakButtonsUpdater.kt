/*
 * A function object that TweakClickListener passes to loadFrames. It sets the three tweak buttons'
 * text states through PictureTweakPopupDialog.DEFAULT_CONFIG, using the dialog's activity.
 */
package app.pelsalor

import android.widget.TextView
import com.synonex.videoinspector.pelsalor.FrameTweakPopupDialog
import com.synonex.videoinspector.quateto.tweak.PictureTweakPopupDialog

class TweakButtonsUpdater(
    private val mode: Int,
    private val firstButton: TextView,
    private val secondButton: TextView,
    private val thirdButton: TextView,
    private val dialog: FrameTweakPopupDialog,
) : () -> Unit {
    override fun invoke() {
        // 每种模式都选中第一个按钮, 取消其余两个
        PictureTweakPopupDialog.DEFAULT_CONFIG.setTextState(firstButton, true, dialog.manageActivity)
        PictureTweakPopupDialog.DEFAULT_CONFIG.setTextState(secondButton, false, dialog.manageActivity)
        PictureTweakPopupDialog.DEFAULT_CONFIG.setTextState(thirdButton, false, dialog.manageActivity)
    }
}
