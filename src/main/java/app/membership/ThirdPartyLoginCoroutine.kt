/*
 * Signs the user in on the server with a platform identity and stores the result locally. The
 * coroutine class only forwards its fields to thirdPartyLogin. That function posts a JSON
 * ClientInfo to signin/third_login and turns a failed or empty response into an exception. It then
 * saves the returned LoginInfo in the settings store and in AccountManager. Each call reaches the
 * caller once, on the UI thread: onSuccess after both steps succeed, or onError if either the
 * request or the saving fails.
 */
package app.membership

import account.ClientInfo
import account.LoginInfo
import account.ThirdLoginResponse
import app.init.AdSdkInitializer
import thirdparty.auth.ThirdPartyInfo
import app.media.Logger
import app.account.AccountManager
import threading.AppThreadUtils
import app.prefs.AppSettings
import app.util2.AppUtils
import com.synonex.videoinspector.networking.ApiClient
import app.network.ApiException
import app.network.Response
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Namespace of the third-party sign-in request sent once the platform gave an open id. */
object ThirdPartyLoginHelper

/**
 * The coroutine MemberLoginDialog.verifyOpenId launches: signs in to the server with the verified
 * open id ([request]) and the platform account, then runs [onSuccess] or [onError] on the UI
 * thread. [completion] is the launcher's slot and is not used.
 */
class ThirdPartyLoginCoroutine(
    private val request: String,
    private val account: ThirdPartyInfo,
    private val onSuccess: () -> Any?,
    private val onError: (Throwable) -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * onSuccess returns Any?, so it is wrapped in a lambda that drops the result to match the
     * helper's Unit callback.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        ThirdPartyLoginHelper.thirdPartyLogin(request, account, { onSuccess() }, onError)
    }
}

private suspend fun ThirdPartyLoginHelper.thirdPartyLogin(
    request: String,
    thirdPartyAccount: ThirdPartyInfo,
    onSuccess: () -> Unit,
    onError: (Throwable) -> Unit
) {
    val clientInfo = ClientInfo(request, thirdPartyAccount.nickName, thirdPartyAccount.avatar, thirdPartyAccount.platform)
    runCatching {
        val data = clientInfo.toJson()
        AppUtils.logInfo("ThirdPartyLoginHelper", "data:$data")
        val response = ApiClient.httpClient.post("signin/third_login") {
            setBody(TextContent(data, ContentType.Application.Json))
        }
        val result = response.body<Response<ThirdLoginResponse>>()
        // A response whose isSuccess is false becomes an ApiException with its code and message,
        // which runCatching sends to onFailure below.
        if (!result.isSuccess()) throw ApiException(result.code, result.message)
        result.data ?: throw IllegalStateException("return data permit no null")
    }.onSuccess { loginResult ->
        AppUtils.logInfo("ThirdPartyLoginHelper", "login success:$loginResult")
        // The stored record joins the server's uid and VIP expiry time with the id, nickname,
        // avatar and platform sent in the request.
        LoginInfo(loginResult.uid, clientInfo.identifyId, clientInfo.nickName, clientInfo.avatar, clientInfo.platform, loginResult.vipExpireTime).also { accountInfo ->
            runCatching {
                val json = accountInfo.toJson()
                AppUtils.logInfo("MemberInfoHolder", "persist login info:$json")
                val store = AppSettings.store()
                store.putString("login_info", json)
                // Saving a new login also removes the stored last_report_active_time entry.
                store.remove("last_report_active_time")
                AccountManager.loginInfo = accountInfo
                if (accountInfo.isVip) {
                    // A VIP login sets AdSdkInitializer.skipInit.
                    AdSdkInitializer.skipInit = true
                }
            }.onSuccess {
                AppUtils.logInfo("ThirdPartyLoginHelper", "persist login success")
                AppThreadUtils.runOnUiThread { onSuccess() }
            }.onFailure { th ->
                Logger.logErrorArgs("ThirdPartyLoginHelper", "persist login failed", th)
                // A storage failure is reported through onError even though the server has already
                // accepted the login.
                AppThreadUtils.runOnUiThread { onError(th) }
            }
        }
    }.onFailure { th ->
        Logger.logErrorArgs("ThirdPartyLoginHelper", "login failed", th)
        AppThreadUtils.runOnUiThread { onError(th) }
    }
}
