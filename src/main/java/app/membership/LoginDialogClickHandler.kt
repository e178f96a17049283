/*
 * Handles every click and load event of MemberLoginDialog, choosing the branch by the action code
 * given at construction. Outside tap, cancel and skip close the dialog, and the agreement row
 * toggles its checkbox. The QQ and WeChat branches check the agreement, destroy any pending
 * ShareHelper session and show a cancellable loading dialog. They then start that platform's login
 * with a LoginCallback that reports back to the dialog. invoke is the entry point: the
 * load-failure code shows the login error, and every other code is handled as a view click.
 */
package app.membership

import android.content.IntentFilter
import android.text.TextUtils
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.agent.AuthAgent
import app.apk.ApkPathUtils
import app.apk.ChannelIdReader
import app.config.AuthConfig
import app.connect.QQClient
import app.dialog.TextLoadingDialogConfigurer
import sdklog.SdkLog
import app.qqshare.ShareHelper
import app.qqshare.QQLoginListener
import app.qqshare.QQSdkHelper
import app.qqshare.WeChatLoginHelper
import app.util2.AppUtils
import com.synonex.videoinspector.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.io.File

/**
 * One instance is bound to one action code from the companion constants; any code not listed
 * there, such as 6, falls into the WeChat branch.
 */
class LoginDialogClickHandler(
    private val dialog: MemberLoginDialog,
    private val action: Int
) : Function1<Any?, Unit> {

    fun onClick(view: View?) {
        when (action) {
            CLICK_OUTSIDE -> {
                AppUtils.logInfo("MemberLoginDialog", "click outside to dismiss")
                dialog.dismiss()
            }
            CLICK_CANCEL -> {
                // Cancel, skip and both login branches ignore a repeated tap reported by the
                // activity's click guard; the outside tap and the agreement toggle are not
                // guarded.
                if (dialog.activity.clickGuard.isDoubleClick()) return
                AppUtils.logInfo("MemberLoginDialog", "click cancel")
                dialog.dismiss()
            }
            CLICK_SKIP -> {
                if (dialog.activity.clickGuard.isDoubleClick()) return
                AppUtils.logInfo("MemberLoginDialog", "click skip")
                val callback = dialog.onSkipCallback
                // The skip callback runs before the dialog is dismissed.
                callback()
                dialog.dismiss()
            }
            TOGGLE_AGREEMENT -> {
                dialog.binding.cbAgreement.toggle()
            }
            LOGIN_QQ -> {
                if (dialog.activity.clickGuard.isDoubleClick()) return
                val activity = dialog.activity
                // Login is refused with a toast until the agreement box is checked.
                if (!dialog.binding.cbAgreement.isChecked) {
                    activity.showToast(R.string.toast_disclaimer_uncheck)
                    return
                }
                if (!com.bumptech.glide.e_2.z()) {
                    activity.showToast(R.string.toast_qq_not_installed)
                    return
                }
                // Destroys any earlier login session before a new one replaces it in
                // dialog.pending, so only the latest attempt stays held.
                dialog.pending?.destroy()
                AppUtils.logInfo("MemberLoginDialog", "click login qq")
                val session = ShareHelper()
                // Clearing started lets a later LOAD_FAILED event show the login error, since
                // invoke reports failure only while started is false.
                dialog.started = false
                // Cancelling the loading dialog destroys whatever session is pending at that
                // moment.
                activity.showDialog(
                    TextLoadingDialogConfigurer("\u6b63\u5728\u767b\u5f55\u2026", true) { dialog.pending?.destroy() }
                )
                dialog.pending = session
                // Index 0 tells the dialog's callback that the result came from QQ.
                val callback = LoginCallback(dialog, QQ_LOGIN_INDEX)
                val qqHelper = QQSdkHelper(activity)
                qqHelper.callback = callback
                qqHelper.listener = QQLoginListener(qqHelper, qqHelper.activity, callback, 0)
                val tencent = qqHelper.tencent
                // With a still valid session the helper continues directly and no login screen is
                // opened.
                if (tencent.isSessionValid2()) {
                    qqHelper.onSessionValid()
                } else {
                    val loginActivity = qqHelper.activity
                    val listener = qqHelper.listener
                    SdkLog.info("openSDK_LOG.Tencent", "login() with activity, scope is all")
                    QQClient.report("login_scope", "scope", "all")
                    val auth = tencent.authClient
                    SdkLog.info("openSDK_LOG.QQAuth", "login()")
                    SdkLog.info("openSDK_LOG.QQAuth", "-->login activity: $loginActivity")
                    // Use the channel id stored in the APK when it can be read, otherwise fall back to a plain login
                    var loggedInWithChannel = false
                    // If loginWithChannel throws, the flag stays false, so the error is logged and
                    // the plain login below still runs.
                    try {
                        val apkPath = ApkPathUtils.getApkPath(loginActivity)
                        if (apkPath != null) {
                            val channelId = ChannelIdReader.read(File(apkPath))
                            if (!TextUtils.isEmpty(channelId)) {
                                SdkLog.debug("openSDK_LOG.QQAuth", "-->login channelId: $channelId")
                                auth.loginWithChannel(loginActivity, listener, channelId, channelId)
                                loggedInWithChannel = true
                            }
                        }
                    } catch (e: Throwable) {
                        SdkLog.error("openSDK_LOG.QQAuth", "-->login get channel id exception.", e)
                    }
                    // Plain login runs when there is no APK path, the channel id is empty, or an
                    // exception left the flag unset; channelLogin is set to false first.
                    if (!loggedInWithChannel) {
                        SdkLog.warn("openSDK_LOG.QQAuth", "-->login channelId is null ")
                        AuthConfig.channelLogin = false
                        (auth.authAgent as AuthAgent).doLogin(loginActivity, listener)
                    }
                }
                session.qqHelper = qqHelper
            }
            else -> {
                if (dialog.activity.clickGuard.isDoubleClick()) return
                val activity = dialog.activity
                if (!dialog.binding.cbAgreement.isChecked) {
                    activity.showToast(R.string.toast_disclaimer_uncheck)
                    return
                }
                if (!com.bumptech.glide.e_2.x("com.tencent.mm")) {
                    activity.showToast(R.string.toast_wechat_not_installed)
                    return
                }
                dialog.pending?.destroy()
                AppUtils.logInfo("MemberLoginDialog", "click login wechat")
                val session = ShareHelper()
                dialog.started = false
                activity.showDialog(
                    TextLoadingDialogConfigurer("\u6b63\u5728\u767b\u5f55\u2026", true) { dialog.pending?.destroy() }
                )
                dialog.pending = session
                // Index 1 marks the result as coming from WeChat for the dialog's callback.
                val callback = LoginCallback(dialog, WX_LOGIN_INDEX)
                val weChatHelper = WeChatLoginHelper(activity)
                weChatHelper.callback = callback
                val api = weChatHelper.api
                // A missing WeChat app is reported through the callback's failure path, and no
                // request is sent.
                if (!api.isWXAppInstalled) {
                    callback.onFailure(weChatHelper.context.getString(R.string.toast_wechat_not_installed))
                } else {
                    // The receiver is registered with the local broadcast manager only when the
                    // helper has none, so one helper never registers twice.
                    if (weChatHelper.receiver == null) {
                        val receiver = com.bumptech.glide.manager.r_2(2, weChatHelper)
                        weChatHelper.receiver = receiver
                        LocalBroadcastManager.getInstance(weChatHelper.context)
                            .registerReceiver(receiver, IntentFilter("wx_auth_receiver_action"))
                    }
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    // For com.example.app the state becomes .app_app; a name without dots is kept
                    // whole, so demo gives demo_app.
                    val packageName = weChatHelper.context.packageName
                    // State is the last package segment (including its dot) followed by "_app"
                    req.state = packageName.substring(
                        if (packageName.contains(".")) packageName.lastIndexOf(".") else 0
                    ) + "_app"
                    api.sendReq(req)
                }
                // The session keeps the helper whether or not a request was sent.
                session.wxHelper = weChatHelper
            }
        }
    }

    /**
     * p1 is ignored for LOAD_FAILED; the error is shown only while no login has started and the
     * activity is not destroyed.
     */
    override fun invoke(p1: Any?) {
        if (action == LOAD_FAILED) {
            if (!dialog.started && !AppUtils.isActivityDestroyed(dialog.activity)) {
                dialog.showLoginError(null)
            }
            return
        }
        // Any other action expects a View or null; any other argument type makes this cast throw.
        onClick(p1 as View?)
    }

    /**
     * QQ_LOGIN_INDEX and LOAD_FAILED share the value 0 but serve different uses: one is the
     * callback's platform index, the other an action code.
     */
    private companion object {
        private const val QQ_LOGIN_INDEX = 0
        private const val WX_LOGIN_INDEX = 1
        private const val LOAD_FAILED = 0
        private const val CLICK_OUTSIDE = 1
        private const val CLICK_CANCEL = 2
        private const val CLICK_SKIP = 3
        private const val TOGGLE_AGREEMENT = 4
        private const val LOGIN_QQ = 5
    }
}
