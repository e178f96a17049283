/*
 * Serialises the pay parameters, posts them to place a WeChat Pay order and unwraps the server's
 * prepay data, which must pass its own validity check. For valid data it first fills the shared
 * WXPayResultCallback object with a cancel helper, app id, uid and rid, so the later payment
 * result can be matched to this order. It then starts PaymentBindCoroutine on the main dispatcher,
 * builds a PayReq from the prepay fields and sends it through the WeChat API. Placement failures
 * go to the controller's error message and are crash-reported unless they are connect or timeout
 * errors.
 */
package app.membership2

import androidx.lifecycle.lifecycleScope
import app.crash.CrashReportLauncher
import app.media.Logger
import app.prefs.AppSettings
import account.LoginInfo
import account.PayOrder
import account.WechatPrepayResponse
import com.synonex.videoinspector.R
import com.synonex.videoinspector.networking.ApiClient
import app.network.ApiException
import app.network.Response
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.net.ConnectException
import java.net.SocketTimeoutException
import payment.wxquery.PaymentBindCoroutine

/**
 * Places a WeChat Pay order on the server and hands the prepay data to the WeChat client.
 */
class WechatPayOrderCoroutine(
    private val payParam: PayOrder,
    private val controller: MembershipPayContext,
    private val userInfo:LoginInfo,
    private val callback: MembershipItem,
) : suspend (CoroutineScope) -> Unit {
    // MembershipPagePresenter.pay launches this as the coroutine body.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        runCatching {
            val orderJson = payParam.toJson()
            Logger.logInfo(
                "WechatPayCtrl",
                "order data:$orderJson"
            )
            // A non-success code or null data becomes an exception here, so both reach the error
            // branch at the end together with network failures.
            val response = ApiClient.client.post("/payment/wechat/orderLay") {
                setBody(TextContent(orderJson, ContentType.Application.Json))
            }.body<Response<WechatPrepayResponse>>()
            if (!response.isSuccess) {
                throw ApiException(response.code, response.message)
            }
            response.data ?: throw IllegalStateException("return data permit no null")
        }.onSuccess {
            Logger.logInfo("WechatPayCtrl", "order resp:$it")
            // Invalid prepay data clears the paying type, shows the failure UI and files a crash
            // report with a stack trace captured here, and nothing is sent to WeChat.
            if (!it.isValid) {
                Logger.logError("WechatPayCtrl", "order resp verify error")
                AppSettings.setPayingType(null)
                controller.activity.lifecycleScope.launch(Dispatchers.Main) {
                    (ShowFailureCoroutine(null, controller) as suspend CoroutineScope.() -> Unit)(this)
                }
                val exception = Exception()
                GlobalScope.launch(ac.f_2.y(4, Dispatchers.IO)) {
                    CrashReportLauncher("wechat order verify failed", exception, null).launch()
                }
                return@onSuccess
            }
            val activity = controller.activity
            // The shared callback state is set before sendReq so it is already in place when a
            // result comes back; a later order overwrites these values.
            WXPayResultCallback.apply {
                listener = PayCancelHelper(controller, userInfo, callback)
                appId = it.appid
                uid = userInfo.uid
                rid = it.rid
            }
            activity.lifecycleScope.launch(Dispatchers.Main){
                PaymentBindCoroutine(activity, null).invoke(this, null)
            }
            try {
                // Each PayReq field is copied one to one from the prepay response.
                val request= PayReq().apply {
                    appId = it.appid
                    partnerId = it.partnerid
                    prepayId = it.prepayid
                    packageValue = it.packageValue
                    nonceStr = it.nonceStr
                    timeStamp = it.timestamp
                    sign = it.sign
                }
                // The API is registered with the same app id the request carries before the
                // request is sent.
                WXAPIFactory.createWXAPI(activity.applicationContext, it.appid).apply {
                    registerApp(request.appId)
                }.sendReq(request)
                // errorListener is set only once sendReq returns without throwing; any exception
                // while building or sending clears the paying type and shows the status UI
                // instead.
                WXPayResultCallback.errorListener = callback
            } catch (e: Exception) {
                Logger.logErrorArgs("WechatPayCtrl","invoke error",e)
                AppSettings.setPayingType(null)
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    (ShowStatusCoroutine(null, controller) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
        }.exceptionOrNull()?.apply {
            // Errors inside onSuccess are handled there or rethrown, so this branch receives only
            // order placement failures; connect and timeout errors are shown but not reported.
            controller.callback.showErrorMsg(
                stringRes = R.string.payment_prepare_failed,
                logTag = "WechatPayCtrl",
                prefix = "微信下单失败，网络好像有点问题",
                throwable = this
            )
            if(this !is ConnectException && this !is SocketTimeoutException){
                GlobalScope.launch(ac.f_2.y(4, Dispatchers.IO)) {
                    CrashReportLauncher("wechat order failed", this@apply, null).launch()
                }
            }
        }
    }
}
