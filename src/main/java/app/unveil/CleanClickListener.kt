/*
 * Handles taps on the two clean buttons with a tap-twice confirmation. A first tap that passes the
 * double-click guard shows a toast, sets the shared flag and posts a ResetWaitRunnable that clears
 * the flag after 1800 ms. A second tap while the flag is still set performs the action. Action 0
 * goes through the unsaved-work warning, which leads to UnveilPageAction 2. Action 1 shows a
 * loading dialog itself and deletes the cache and the work directly.
 */
package app.unveil

import android.os.Handler
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog.TextLoadingDialogConfigurer
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity
import app.media.Logger
import app.upgrade.CancelListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 作品制作保存页面两个清空按钮的点击事件，其中一个事件额外执行删除作品操作
 *
 * @param actionIndex Int 触发的操作下标 0:只清空制作缓存 1:清空制作缓存并删除作品
 */
class CleanClickListener(private val activity : ProductUnveilActivity, private val flag : Ref.BooleanRef, private val handler : Handler, private val actionIndex: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (actionIndex == 0) {
            if (!activity.clickGuard.isDoubleClick()) {
                if (flag.element) {
                    //用户操作清空制作缓存
                    showUnsavedWarning(
                        activity,
                        "作品未成功保存，继续执行清空操作将无法找回，请确认已通过分享方式保存",
                        UnveilPageAction(activity, 2)
                    )
                } else {
                    //用户第一次点击，提示再次点击确定，1.8秒后复位
                    activity.showToast("两秒内再按一次执行清空操作")
                    flag.element = true
                    Logger.logInfo("ProductUnveilPage", "start waiting confirm")
                    handler.postDelayed(ResetWaitRunnable(flag, 0), 1800)
                }
            }
        } else {
            // Any actionIndex other than 0 lands here, not only 1.
            if (!activity.clickGuard.isDoubleClick()) {
                if (flag.element) {
                    //用户操作清空制作缓存并删除作品
                    val startTime = SystemClock.uptimeMillis()
                    activity.showDialog(TextLoadingDialogConfigurer("正在清空并删除作品", true, CancelListener(2)))
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        // This is the remainder of a 500 ms window measured from the tap. For
                        // example, 120 ms elapsed gives 380, and more than 500 ms elapsed gives a
                        // negative value.
                        val delay = 500 - (SystemClock.uptimeMillis() - startTime)
                        //延迟以显示progressdialog
                        com.bumptech.glide.d_2.t(delay)
                        withContext(Dispatchers.IO) {
                            // The deletion runs on the IO dispatcher, and the UI steps below
                            // resume on Main only after it returns.
                            DeleteProductTask(activity).run()
                        }

                        activity.hideLoading()
                        activity.showToast("已成功清空制作缓存并删除作品")
                        //结束当前页面并返回结果码
                        activity.setResult(-19439)
                        activity.finish()
                    }
                } else {
                    //用户第一次点击，提示再次点击确定，1.8秒后复位
                    activity.showToast("两秒内再按一次执行清空删除操作")
                    flag.element = true
                    Logger.logInfo("ProductUnveilPage", "start waiting confirm clean&delete")
                    handler.postDelayed(ResetWaitRunnable(flag, 1), 1800)
                }
            }
        }
    }
}
