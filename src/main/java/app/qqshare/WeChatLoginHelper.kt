/*
 * Sets up WeChat login for an activity: construction creates and registers the IWXAPI. Given an
 * authorization result, fetchUserInfo downloads the user's profile, stores it in userInfo and
 * reports through handler messages. The outcomes travel as message code 10000 for missing input
 * and 10001 for success, sent to the CallbackHandler built with this helper.
 */
package app.qqshare

import android.app.Activity
import com.bumptech.glide.manager.r_2
import com.synonex.videoinspector.base.BaseActivityKt
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.thirdparty.callback.LoginListener
import java.io.IOException
import java.net.URL
import thirdparty.auth.WxLoginResult
import thirdparty.auth.WxUserInfo
import webdialog.CallbackHandler
import com.google.gson.Gson

class WeChatLoginHelper(activity: BaseActivityKt?) {
    @JvmField var receiver: r_2? = null
    @JvmField var userInfo: WxUserInfo? = null
    @JvmField var activity: Activity? = null
    val api: IWXAPI
    val appId = "YOUR_WECHAT_APP_ID"
    val appSecret = "YOUR_WECHAT_APP_SECRET"

    //接收callback 通知
    val handler: CallbackHandler = CallbackHandler(1, this)
    var loginListener: LoginListener? = null

    /** The login listener under the name the login dialog sets it by. */
    var callback: LoginListener?
        get() = loginListener
        set(value) {
            loginListener = value
        }

    /** The activity given at construction; kept after destroy clears activity. */
    val context: android.content.Context = activity ?: app.util2.AppUtilKt.appContext

    companion object {
        /**
         * 拉取用户信息
         * @param helper 登录帮助类
         * @param loginResult 授权返回结果
         * @throws IOException 请求失败异常
         */
        @JvmStatic
        @Throws(IOException::class)
        fun fetchUserInfo(helper: WeChatLoginHelper, loginResult: WxLoginResult?) {
            // readText blocks on the network, so this must run off the main thread. If an
            // IOException propagates, neither message is sent.
            val activity = helper.activity
            val handler = helper.handler
            if (null == activity || null == loginResult) {
                handler.sendEmptyMessage(10000)
                return
            }
            val url = StringBuilder()
            url.append("https://api.weixin.qq.com/sns/userinfo?")
                .append("access_token=").append(loginResult.accessToken)
                .append("&").append("openid=").append(loginResult.openId)
            helper.userInfo = Gson().fromJson(URL(url.toString()).readText(), WxUserInfo::class.java)
            handler.sendEmptyMessage(10001)
        }

    }

    /**
     * WeChatLoginHelper初始化
     * @param activity 上下文
     */
    init {
        // The property initializers above, including handler and context, have already run. api
        // must be assigned here because it is a val with no initializer.
        this.activity = activity
        api = WXAPIFactory.createWXAPI(activity, appId, true)
        api.registerApp(appId)
    }
}
