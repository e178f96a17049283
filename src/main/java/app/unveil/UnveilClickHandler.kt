/*
 * Handles the result page's market, back and delete buttons by actionIndex, each behind the
 * double-click guard. Index 1 opens the market page. Index 2 logs and shows the unsaved-work
 * warning with ActivityFinishRef as its callback. Any other index opens a delete confirmation
 * dialog whose action is ConfirmDeleteAction; CleanCacheTextUpdater uses 3 for this.
 */
package app.unveil

import android.view.View
import app.dialog.MessageDialogConfigurer
import app.media.AppUtils
import app.media.Logger
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity

/**
 * 作品制作结果页按钮点击操作
 *
 * @param activity ProductUnveilActivity 操作绑定的页面
 * @param actionIndex Int 操作类型，2:返回上一页 3:删除作品
 * @constructor
 */
class UnveilClickHandler(private val activity: ProductUnveilActivity, private val actionIndex: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        // CleanCacheTextUpdater binds only indexes 2 and 3, so this branch is reached only from
        // other callers.
        if (actionIndex == 1) {
            if (!activity.clickGuard.isDoubleClick()) {
                AppUtils.openMarketPage(activity)
            }
        } else if (actionIndex == 2) {
            if (!activity.clickGuard.isDoubleClick()) {
                Logger.logInfo("ProductUnveilPage", "back to previous")
                // Finishing the page is left to the ActivityFinishRef callback passed here, not
                // done directly in this handler.
                showUnsavedWarning(
                    activity,
                    "作品未成功保存，继续返回上一页将无法找回，请确认已通过分享方式保存",
                    ActivityFinishRef(0, activity, ProductUnveilActivity::class.java, "finish", "finish()V", 0)
                )
            }
        } else {
            if (!activity.clickGuard.isDoubleClick()) {
                Logger.logInfo("ProductUnveilPage", "click to delete product")
                activity.showDialog(MessageDialogConfigurer(
                    "确定删除这个作品吗",
                    "确定删除",
                    0,
                    "我再想想",
                    false,
                    ConfirmDeleteAction(3, activity)
                ))
            }
        }
    }
}
