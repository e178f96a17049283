/*
 * Handles the result page's delete and share buttons by id, each first dropping double clicks via
 * clickGuard: 0 asks to confirm a delete, 1 uses the system share, 2 resolves the path in a
 * coroutine under a loading dialog before sharing, and 3 and the else branch share only when a
 * check passes, otherwise showing a hint toast. The branches for 1, 3 and else act on
 * activity.makeFile, and when it is null the share call is skipped with no message.
 */
package app.result

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.synonex.videoinspector.R
import com.synonex.videoinspector.video.result.VideoResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.Logger
import app.media.MediaKind
import app.dialog.TwoButtonDialogConfigurer
import app.dialog.TextLoadingDialogConfigurer
import app.gif2.ActionTask
import app.holder.ActivityHolderRef
import app.upgrade.ErrorHandler
import app.qqshare.ShareHelper

class ShareClickHandler(val activity: VideoResultActivity, val holder: ActivityHolderRef, val id: Int) : Function1<View, Unit> {
    override fun invoke(view: View) = onClick(view)

    fun onClick(view: View) {
        when (id) {
            0 -> {
                if (activity.clickGuard.isDoubleClick()) {
                    return
                }
                Logger.logInfo("VideoResultPage", "click delete")
                val title = activity.getString(R.string.delete_title)
                val content = activity.getString(R.string.delete_content)
                val confirmText = "删除"
                val confirmColor = (holder.owner as VideoResultActivity).getColor(R.color.video_result_del_red)
                // The dialog gets ActionTask(8, activity, holder) as its action, so this branch
                // only asks and does not delete anything itself.
                activity.showDialog(TwoButtonDialogConfigurer(title, content, confirmText, confirmColor, "取消", ActionTask(8, activity, holder)))
                return
            }

            1 -> {
                if (activity.clickGuard.isDoubleClick()) {
                    return
                }
                Logger.logInfo("VideoResultPage", "click system share")
                val videoShare = this.activity.makeFile
                videoShare?.shareGeneric(this.holder.owner as VideoResultActivity, R.string.share_title, MediaKind.VIDEO)
                return
            }

            2 -> {
                if (activity.clickGuard.isDoubleClick()) {
                    return
                }
                Logger.logInfo("VideoResultPage", "click qzone share")
                val video = activity.makeFile
                // This share needs both a uri and a file on makeFile; without them it stops with a
                // toast before any dialog or coroutine starts.
                if (video == null || !video.hasUriAndFile()) {
                    activity.showToast(R.string.share_to_video_failed)
                    return
                }
                // startTime is taken before the dialog opens so that ShareVideoCoroutine can count
                // its 300 ms minimum wait from the click.
                val startTime = SystemClock.uptimeMillis()
                activity.showDialog(TextLoadingDialogConfigurer(activity.getString(R.string.loading_dialog_share), true, null))
                (holder.shareHelper as ShareHelper?)?.destroy()
                // The coroutine runs on Main with ErrorHandler handling exceptions, and
                // BackButtonHandler id 2 calls hideLoading when the job ends, whether it
                // completed, failed or was cancelled.
                activity.lifecycleScope.launch(Dispatchers.Main + ErrorHandler(this.activity)) {
                    ShareVideoCoroutine(startTime, activity, holder, video).run()
                }.invokeOnCompletion(BackButtonHandler(activity, 2))
                return
            }

            3 -> {
                if (activity.clickGuard.isDoubleClick()) {
                    return
                }
                Logger.logInfo("VideoResultPage", "click qq share")
                if (com.bumptech.glide.e_2.z()) {
                    val videoShare = this.activity.makeFile
                    videoShare?.shareToQQ(this.holder.owner as VideoResultActivity, MediaKind.VIDEO)
                    return
                }
                activity.showToast(R.string.qq_install_tip)
                return
            }

            else -> {
                if (activity.clickGuard.isDoubleClick()) {
                    return
                }
                Logger.logInfo("VideoResultPage", "click wechat share")
                if (com.bumptech.glide.e_2.x("com.tencent.mm")) {
                    val videoShare = this.activity.makeFile
                    videoShare?.shareToWeChat(this.holder.owner as VideoResultActivity, false, MediaKind.VIDEO)
                    return
                }
                activity.showToast(R.string.share_to_wx_tips)
                return
            }
        }
    }
}
