/*
 * Handles the GIF result page's action buttons, one listener instance per type code: delete,
 * system share, QQ zone share, QQ share, WeChat timeline share and WeChat share. Every branch
 * first asks clickGuard to drop double clicks, then logs the tap. Shares go through
 * activity.makeFile and are skipped silently when it is null. The delete branch only opens a
 * dialog; the delete itself is done by ActionTask type 0, passed in as the dialog's action.
 */
package app.gif2

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.synonex.videoinspector.R
import com.synonex.videoinspector.gif.GifResultActivity
import app.media.MediaKind
import util.showToastThrottled
import activityresult.AppContext
import app.upgrade.ErrorHandler
import app.dialog.TwoButtonDialogConfigurer
import app.dialog.TextLoadingDialogConfigurer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import player.PlaybackController
import state.ActivityHolderRef
import app.util2.AppUtils

internal class ShareClickListener(
    private val activity: GifResultActivity,
    private val holder: ActivityHolderRef,
    private val type: Int
) : ((View) -> Unit) {
    override fun invoke(view: View) {
        when (type) {
            0 -> {
                if (!activity.clickGuard.isDoubleClick()) {
                    AppUtils.logInfo("GifResultPage", "click delete")
                    // ActionTask type 0, the last argument, is what deletes the GIF; this branch
                    // only asks for confirmation.
                    activity.showDialog(TwoButtonDialogConfigurer(
                        activity.getString(R.string.window_gif_delete_content),
                        activity.getString(R.string.delete_gif_original),
                        "删除",
                        (holder.host as GifResultActivity).getColor(R.color.color_transparency52),
                        "取消",
                        ActionTask(0, activity, holder)
                    ))
                }
            }
            1 -> {
                if (!activity.clickGuard.isDoubleClick()) {
                    AppUtils.logInfo("GifResultPage", "click system share")
                    activity.makeFile?.shareGeneric(holder.host as GifResultActivity, R.string.third_party, MediaKind.GIF)
                }
            }
            2 -> {
                if (!activity.clickGuard.isDoubleClick()) {
                    AppUtils.logInfo("GifResultPage", "click qzone share")
                    val callback = activity.makeFile
                    val canShare = com.bumptech.glide.e_2.z()
                    // When e_2.z() returns false, only the not-installed toast is shown.
                    if (!canShare) {
                        activity.showToast(R.string.toast_qzone_not_installed)
                    } else if (callback != null && callback.hasUriAndFile()) {
                        val startTime = SystemClock.uptimeMillis()
                        // The dialog opens and playback pauses before the share coroutine starts;
                        // ResultEventHandler type 3 hides the dialog however the job ends.
                        activity.showDialog(TextLoadingDialogConfigurer(activity.getString(R.string.sharing), true, null))
                        (holder.player as PlaybackController?)?.pause()
                        activity.lifecycleScope
                            .launch(Dispatchers.Main + ErrorHandler(activity)) {
                                resultShareCoroutine(startTime, activity, holder, callback)
                            }
                            .invokeOnCompletion(ResultEventHandler(activity, 3))
                    }
                }
            }
            3 -> {
                if (!activity.clickGuard.isDoubleClick()) {
                    AppUtils.logInfo("GifResultPage", "click qq share")
                    // The same e_2.z() check as the zone share gates the QQ share.
                    if (com.bumptech.glide.e_2.z()) {
                        activity.makeFile?.shareToQQ(holder.host as GifResultActivity, MediaKind.GIF)
                    } else {
                        activity.showToast(R.string.toast_qq_not_installed)
                    }
                }
            }
            4 -> {
                if (!activity.clickGuard.isDoubleClick()) {
                    AppUtils.logInfo("GifResultPage", "click wechat timeline share")
                    // The check receives the package id shown; the guide toast is shown before the
                    // share starts.
                    if (com.bumptech.glide.e_2.x("com.tencent.mm")) {
                        showToastThrottled(AppContext.current.context.getString(R.string.toast_share_moment_guide))
                        // true selects the timeline share; the last branch passes false.
                        activity.makeFile?.shareToWeChat(holder.host as GifResultActivity, true, MediaKind.GIF)
                    } else {
                        activity.showToast(R.string.toast_wechat_not_installed)
                    }
                }
            }
            else -> {
                // The last branch serves type 5 and any other code.
                if (!activity.clickGuard.isDoubleClick()) {
                    AppUtils.logInfo("GifResultPage", "click wechat share")
                    if (com.bumptech.glide.e_2.x("com.tencent.mm")) {
                        activity.makeFile?.shareToWeChat(holder.host as GifResultActivity, false, MediaKind.GIF)
                    } else {
                        activity.showToast(R.string.toast_wechat_not_installed)
                    }
                }
            }
        }
    }
}
