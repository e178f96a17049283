/*
 * Gates a paid function behind a stored single purchase or a membership check, and acts on the
 * result. launchVipCheck runs checkAndShowPurchase on the activity's main-thread scope. That path
 * either calls onPurchaseDone directly, sends a VIP user's login info to the server through
 * verifyMembership, or shows a purchase dialog whose continuation opens the membership screen
 * through launchMembershipActivity. Server replies that change the expiry go through
 * updateVipExpTime, which rewrites the stored login info and the AccountManager copy. Subclasses
 * supply onPurchaseDone and may override getProductId and isProductPurchased; isProductPurchased
 * returns false unless overridden, so the dialog then always appears once that step is reached.
 */
package app.jallerio

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.upgrade.ErrorHandler as CoroutineErrorHandler
import app.init.AdSdkInitializer
import account.DeviceInfo
import account.LoginInfo
import app.membership2.FuncUsageRepo
import app.prefs.AppSettings
import app.producing.ProducingPurchaseController
import app.account.AccountManager
import app.util2.AppUtils
import oaid.OaidHelper
import app.media.Logger
import app.util.SharedCallback
import app.media.GifMediaUtil
import com.synonex.videoinspector.R
import com.synonex.videoinspector.gifprogress.ArtworkDeviceConflictPopupDialog
import com.synonex.videoinspector.gifprogress.PurchasePopupDialog
import com.synonex.videoinspector.membership.open.MembershipActivity
import com.synonex.videoinspector.reart.BaseProducingActivity
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

abstract class BasePurchaseController(
    @JvmField val activity: BaseProducingActivity,
    @JvmField val logTag: String,
) {
    /**
     * Null until launchMembershipActivity sets it to a PopupStateAction just before the membership
     * screen is opened.
     */
    var resultCallback: (() -> Unit)? = null

    open fun getProductId(): String? = null

    open suspend fun isProductPurchased(productId: String): Boolean = false

    abstract fun onPurchaseDone()

    suspend fun launchMembershipActivity(productId: String): Any? {
        val intent = Intent(activity, MembershipActivity::class.java)
        resultCallback = PopupStateAction(this, 0)

        // The single_purchase extra is added only while FuncUsageRepo reports the single purchase
        // unused, so a user who has already spent it reaches the membership screen with no product
        // offer.
        val alreadyUsed = FuncUsageRepo.DEFAULT.isSinglePurchased()
        if (alreadyUsed) {
            Logger.logDebug(logTag, "single purchase used")
        } else {
            intent.putExtra("single_purchase", productId)
        }

        intent.putExtra("from_producing", true)
        intent.putExtra("from_func", logTag)
        activity.startActivity(intent)
        return Unit
    }

    /**
     * Runs the check on Dispatchers.Main, so any dialog it shows is created on the UI thread;
     * CoroutineErrorHandler is added to the coroutine context and SharedCallback is attached as
     * the completion handler.
     */
    open fun launchVipCheck(force: Boolean) {
        activity.lifecycleScope.launch(Dispatchers.Main + CoroutineErrorHandler(this)) {
            checkAndShowPurchase(this@BasePurchaseController, force)
        }.invokeOnCompletion(SharedCallback(29, this))
    }

    /**
     * Nothing is written when the new value equals the current one or when setVipExpireTime
     * returns false. Otherwise the login info is saved as JSON under login_info,
     * last_report_active_time is cleared, the AccountManager copy is replaced, and an account that
     * is still VIP sets AdSdkInitializer.skipInit. Any exception while saving is logged and not
     * rethrown.
     */
    fun updateVipExpTime(memberInfo: LoginInfo, newExpTime: String?) {
        if (newExpTime == memberInfo.vipExpireTime) {
            return
        }
        Logger.logDebug(logTag, "update VipExpTime to $newExpTime")
        if (!memberInfo.setVipExpireTime(newExpTime)) {
            return
        }
        try {
            val json = memberInfo.toJson()
            Logger.logDebug("MemberInfoHolder", "persist login info")
            val store = AppSettings.store()
            store.putString("login_info", json)
            store.remove("last_report_active_time")
            AccountManager.loginInfo = memberInfo
            if (memberInfo.isVip) {
                AdSdkInitializer.skipInit = true
            }
        } catch (e: Throwable) {
            Logger.logThrowable(logTag, "save login info error", e)
        }
    }

    /**
     * One DeviceInfo is built here, so the same object is both sent to the server and handed to
     * the conflict popup. The request runs on Dispatchers.IO, and an exception from it propagates
     * to the caller. Success calls onPurchaseDone. Each handled failure code shows feedback, and
     * any code not listed is ignored. The result is always Unit.
     */
    suspend fun verifyMembership(request: LoginInfo): Any? {
        val deviceId = OaidHelper.generateDeviceId()
        val deviceInfo = DeviceInfo(deviceId, null, 62)
        val response = withContext(Dispatchers.IO, VerifyMembershipSuspendLambda(deviceInfo, request, this))
        Logger.logDebug(logTag, "verify response:$response")
        if (response.isSuccess) {
            onPurchaseDone()
            return Unit
        }
        when (response.code) {
            -114 -> {
                GifMediaUtil.showToastThrottled(response.message, 0L, 1, 6)
                // For -114, response.data is taken as the new expiry string, whereas -113 clears
                // it by passing null.
                updateVipExpTime(request, response.data)
            }
            -115 -> {
                // For -115, response.data must hold a DeviceInfo as JSON; the popup receives both
                // this device's info and the parsed one.
                val conflictInfo = Gson().fromJson(response.data, DeviceInfo::class.java)
                val popup = ArtworkDeviceConflictPopupDialog(
                    activity, deviceInfo, conflictInfo, logTag, PopupStateAction(this, 2),
                )
                popup.show(activity.supportFragmentManager, logTag)
            }
            -113 -> {
                GifMediaUtil.showToastThrottled(activity.getString(R.string.toast_membership_expired), 0L, 1, 6)
                updateVipExpTime(request, null)
            }
            -112 -> activity.showToast(R.string.toast_membership_removed)
        }
        return Unit
    }

    companion object {
        /**
         * Checks run in a fixed order. A stored key wins with no network call, a VIP account is
         * verified with the server, force then stops everyone else, and only after that is
         * isProductPurchased asked. For example, a non-VIP user with no stored key and force=true
         * sees no dialog at all. The controller must be a ProducingPurchaseController, or the cast
         * throws ClassCastException.
         */
        @JvmStatic
        suspend fun checkAndShowPurchase(controller: BasePurchaseController, force: Boolean): Any? {
            // The single-purchase key is the function name plus the hashed, encoded params
            val producer = controller as ProducingPurchaseController
            val productKey = producer.funcName() + AppUtils.loadCertPem(producer.encoder.encode(producer.params))

            if (AppSettings.store().contains(productKey)) {
                Logger.logDebug(controller.logTag, "single purchase")
                controller.onPurchaseDone()
                return Unit
            }

            val currentInfo = AccountManager.get()
            if (currentInfo != null && currentInfo.isVip) {
                controller.verifyMembership(currentInfo)
                return Unit
            }
            if (force) {
                return Unit
            }

            // The key, not getProductId(), is what gets checked here. The continuation later hands
            // it to launchMembershipActivity as the single_purchase value, while getProductId()
            // only feeds the dialog.
            val alreadyPurchased = controller.isProductPurchased(productKey)
            if (!alreadyPurchased) {
                val purchaseDialog = PurchasePopupDialog(
                    controller.activity,
                    controller.getProductId(),
                    PurchaseContinuation(controller, productKey),
                )
                purchaseDialog.show(controller.activity.supportFragmentManager, "PurchaseDialog")
            }
            return Unit
        }
    }
}
