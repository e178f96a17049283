/*
 * Routes a click or callback to one artwork-screen action, chosen by the action code given at
 * construction. invoke is the entry point: codes 0 to 2 cast the argument to a View and go through
 * onClick. Any other code treats the argument as a nullable Void and refreshes the speed views
 * from playSpeed. Inside onClick, code 1 finishes the host activity and code 0 opens
 * DiscardFramePolicyDialog. Every other code checks the network and playback speed, then starts
 * artwork generation either directly or through a confirmation dialog whose PopupCallback carries
 * the paused state.
 */
package app.artwork

import android.view.View
import com.bumptech.glide.c_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.artwork.ArtworkMainFragment
import app.dialog.TwoButtonDialogConfigurer
import app.init.AsyncInitTask
import app.net.NetworkUtils
import controls.SpeedViews
import app.clicks.DiscardFramePolicyDialog
import kotlin.jvm.internal.Lambda
import app.media.Logger

/**
 * action 0：排除帧弹窗；1：关闭页面；2：生成 GIF；其他：刷新播放速度显示
 */
class ArtworkClickHandler(
    val fragment: ArtworkMainFragment,
    val action: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    fun onClick(v: View) {
        when (action) {
            // While clickGuard reports a double click, a click does nothing.
            0 -> if (!fragment.hostActivity.clickGuard.isDoubleClick()) {
                var paused = false
                // Playback is paused only on first use, and the flag is cleared so later opens
                // leave it playing; the dialog is told whether this click actually paused it.
                if (DiscardFramePolicyDialog.isShowAsFirstUsing) {
                    DiscardFramePolicyDialog.isShowAsFirstUsing = false
                    paused = fragment.binding.k.pauseIfPlaying()
                }
                DiscardFramePolicyDialog(fragment, paused).show()
            }
            1 -> fragment.hostActivity.finish()
            else -> if (!fragment.hostActivity.clickGuard.isDoubleClick()) {
                // Both the cached AsyncInitTask flag and the live NetworkUtils check must report
                // no network before it aborts.
                if (!AsyncInitTask.networkAvailable && !NetworkUtils.isAvailable(fragment.hostActivity)) {
                    fragment.hostActivity.showToast(R.string.network_invalid)
                    Logger.i("ArtworkMainFragment", "double check no network")
                    return
                }
                val playView = fragment.binding.k
                // Playback is paused first, and whether it was playing is kept for startArtwork or
                // PopupCallback.
                val paused = playView.pauseIfPlaying()
                // playSpeed is inverted, so a playSpeed of 0.5 gives 2.0; that value goes through
                // c_2.o with 1 and is logged as the real speed.
                val desired = 1f / playView.playSpeed
                val realSpeed = c_2.o(desired, 1)
                Logger.i("ArtworkMainFragment", "play speed:$realSpeed")
                // A realSpeed above 1 on an unsatisfied play view needs the user's confirmation;
                // otherwise generation starts at once.
                if (realSpeed > 1.0f && playView.isUnsatisfied()) {
                    fragment.hostActivity.showDialog(
                        TwoButtonDialogConfigurer(
                            "播放速度慢于选定的${realSpeed}倍速",
                            "如继续可能出现生成的GIF文件速度太快不符合预期的问题，确定吗",
                            "继续生成",
                            0,
                            "取消",
                            PopupCallback(paused, playView, fragment)
                        )
                    )
                } else {
                    fragment.startArtwork(paused)
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (action) {
            0 -> onClick(p1 as View)
            1 -> onClick(p1 as View)
            2 -> onClick(p1 as View)
            else -> {
                // This branch has no view; the argument is only cast.
                p1 as Void?
                val fragment = fragment
                SpeedViews.refresh(fragment)
                SpeedViews.showPlaySpeed(fragment, fragment.binding.k.playSpeed)
            }
        }
    }
}
