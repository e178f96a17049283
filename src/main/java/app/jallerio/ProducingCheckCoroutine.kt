package app.jallerio

import com.synonex.videoinspector.reart.BaseProducingActivity

import app.dialog.TextLoadingDialogConfigurer

import kotlinx.coroutines.CoroutineScope

import app.feedback.CancelListener

/**
 * Coroutine body that shows a cancelable loading dialog and then runs the controller's check.
 */
fun producingCheckBlock(controller: BasePurchaseController, forcePop: Boolean): suspend CoroutineScope.() -> Unit = {
    val activity: BaseProducingActivity = controller.activity
    activity.showDialog(
        TextLoadingDialogConfigurer(activity.getString(2131820980), true, CancelListener(1, controller, this))
    )
    BasePurchaseController.checkAndShowPurchase(controller, forcePop)
}
