/*
 * Runs one of three page actions chosen by the action code. Code 0 formats the first-loop duration
 * into a label and logs it, and code 1 disables one view. Any other value, such as the 2 used by
 * CleanClickListener, shows a loading dialog and runs CleanCacheFinisher on Main in the lifecycle
 * scope, so that work is tied to the activity's lifecycle.
 */
package app.unveil

import androidx.lifecycle.lifecycleScope
import app.dialog.TextLoadingDialogConfigurer
import app.media.Logger
import app.common.StringFormat
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity
import app.upgrade.CancelListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 作品揭晓页面相关操作
 *
 * [action] 操作类型
 */
class UnveilPageAction(private val activity : ProductUnveilActivity, private val action: Int) : () -> Unit {
    override fun invoke() {
        if (action == 0) {
            //显示作品时长
            val videoDur = StringFormat.format("时长：", com.bumptech.glide.c_2.p(activity.binding.n.getFirstLoopDuration()))
            activity.binding.q.text = videoDur
            Logger.logInfo("ProductUnveilPage", videoDur)
        } else if (action == 1) {
            activity.binding.m.isEnabled = false
        } else {
            //用户操作清空制作缓存，弹出提示并执行清空
            activity.showDialog(TextLoadingDialogConfigurer("正在清空", true, CancelListener(1)))
            activity.lifecycleScope.launch(Dispatchers.Main) {
                CleanCacheFinisher(activity).finish()
            }
        }
    }
}
