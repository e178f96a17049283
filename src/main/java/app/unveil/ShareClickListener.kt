/*
 * Dispatches taps on the result page's share options by actionIndex, each behind the activity's
 * double-click guard. Indexes 0 (WeChat) and 1 (QQ) show an install toast when their client check
 * fails. When the check passes and showIfNeeded returns true, they post a GifTaskRunnable on the
 * view after 500 or 300 ms; otherwise they share the GIF directly. Index 2 shows a loading dialog,
 * destroys the holder's previous ShareHelper and runs ProductShareTask in the lifecycle scope. Any
 * other index saves the GIF to the album.
 */
package app.unveil

import share.ShareResultHolder
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog.TextLoadingDialogConfigurer
import app.upgrade.ErrorHandler as ActivityExceptionHandler
import com.synonex.videoinspector.R
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity
import com.synonex.videoinspector.artwork.ellavan.product.QQSharePopupDialog
import com.synonex.videoinspector.artwork.ellavan.product.WechatSharePopupDialog
import app.media.MediaKind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.artwork.ArtworkState
import app.unveil.GifTaskRunnable

/**
 * 作品制作结果页分享点击
 *
 * @property activity ProductUnveilActivity
 * @property actionIndex Int 作品分享选项位置
 * @constructor
 */
class ShareClickListener(private val activity : ProductUnveilActivity, private val actionHolder: ShareResultHolder, private val actionIndex : Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (actionIndex == 0) {
            if (!activity.clickGuard.isDoubleClick()) {
                //点击微信分享，如果用户没有安装微信则提示安装微信
                if (com.bumptech.glide.e_2.x("com.tencent.mm")) {
                    // The delayed runnable receives the same holder and the same index as this
                    // branch.
                    if (WechatSharePopupDialog.showIfNeeded(activity)) {
                        view.postDelayed(GifTaskRunnable(actionHolder, 0), 500)
                    } else {
                        ArtworkState.makeFile.shareToWeChat(actionHolder.host as ProductUnveilActivity, false, MediaKind.GIF)
                    }
                } else {
                    activity.showToast(R.string.tip_client_wechat_not_installed)
                }
            }
        } else if (actionIndex == 1) {
            //点击QQ分享，如果用户没有安装QQ则提示安装QQ
            if (!activity.clickGuard.isDoubleClick()) {
                if (com.bumptech.glide.e_2.z()) {
                    if (QQSharePopupDialog.showIfNeeded(activity)) {
                        view.postDelayed(GifTaskRunnable(actionHolder, 1), 300)
                    } else {
                        ArtworkState.makeFile.shareToQQ(actionHolder.host as ProductUnveilActivity, MediaKind.GIF)
                    }
                } else {
                    activity.showToast(R.string.intro_no_client_qq)
                }
            }
        } else if (actionIndex == 2) {
            //保存和分享
            if (!activity.clickGuard.isDoubleClick()) {
                // The tap time is handed to ProductShareTask, which subtracts the elapsed time
                // from 300 ms.
                val startTime = SystemClock.uptimeMillis()

                activity.showDialog(TextLoadingDialogConfigurer(activity.getString(R.string.save_share_loading_dialog), true, null))

                // Releases any ShareHelper that an earlier share left in the holder.
                // ProductShareTask stores a new one only when it obtains a path.
                actionHolder.shareHelper?.destroy()
                //准备分享
                activity.lifecycleScope.launch(Dispatchers.Main + ActivityExceptionHandler(activity)) {
                    // invokeOnCompletion calls activity.hideLoading() whether the job completes, fails
                    // or is cancelled.
                    ProductShareTask(startTime, activity, actionHolder).run()
                }.invokeOnCompletion { activity.hideLoading() }
            }
        } else {
            // Index 3 and any other unmatched value reach this branch.
            if (!activity.clickGuard.isDoubleClick()) {
                //保存到相册
                ArtworkState.makeFile.saveToAlbum(actionHolder.host as ProductUnveilActivity, R.string.success_save_gif, MediaKind.GIF)
            }
        }
    }
}
