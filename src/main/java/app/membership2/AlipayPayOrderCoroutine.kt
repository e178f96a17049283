/*
 * Serialises the pay parameters, posts them to place an alipay order and unwraps the server
 * response into an order that must pass its own validity check before any payment starts. A valid
 * order is paid through the SDK PayTask, and the parsed result picks a path: a snackbar plus a
 * server order query through the poller, or a failure message plus a background close of the order
 * with one retry. Every UI change is launched on the activity's lifecycleScope on the main
 * dispatcher. Failures while placing the order are shown through the settings' error message, and
 * crash-reported unless they are connect or timeout errors.
 */
package app.membership2

import androidx.lifecycle.lifecycleScope
import app.crash.CrashReportLauncher
import app.media.Logger
import app.prefs.AppSettings
import account.PayOrder
import account.PayOrderQuery
import app.payment.AlipayException
import app.payment.OrderPaymentResponse
import com.alipay.sdk.app.PayTask
import com.synonex.videoinspector.R
import com.synonex.videoinspector.networking.ApiClient
import app.network.ApiException
import app.network.Response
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

/**
 * Places an alipay order on the server, pays it through the Alipay SDK and
 * either queries the order afterwards or closes it when paying failed.
 */
class AlipayPayOrderCoroutine(
    private val payParam: PayOrder,
    private val controller2: AlipayOrderPoller,
) : suspend (CoroutineScope) -> Unit {
    // MembershipPagePresenter.pay launches this as the coroutine body.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        runCatching {
            val orderJson = payParam.toJson()
            Logger.logInfo(
                "AlipayCtrl","order data:$orderJson"
            )
            // A non-success code or missing data is turned into an exception here, so it reaches
            // the same error branch at the end as network failures.
            val response = ApiClient.client.post("/payment/alipay/order/lay") {
                setBody(TextContent(orderJson, ContentType.Application.Json))
            }.body<Response<OrderPaymentResponse>>()
            if (!response.isSuccess) {
                throw ApiException(response.code, response.message)
            }
            response.data ?: throw IllegalStateException("return data permit no null")
        }.onSuccess { order ->
            Logger.logInfo("AlipayCtrl","order resp:$order")
            // A rejected order clears the paying type, restores the UI and files a crash report,
            // and never reaches the SDK.
            if (!order.isValid) {
                Logger.logError("AlipayCtrl", "order resp verify error")
                AppSettings.setPayingType(null)
                controller2.activity.lifecycleScope.launch(Dispatchers.Main) {
                    (ShowLoadingCoroutine(controller2, null) as suspend CoroutineScope.() -> Unit)(this)
                }
                // A new Exception is created here only so the report carries a stack trace from
                // this point.
                val exception = Exception()
                GlobalScope.launch(ac.f_2.y(4, Dispatchers.IO)) {
                    CrashReportLauncher("alipay order verify failed", exception, null).launch()
                }
                return@onSuccess
            }
            try {
                // parseAlipayResult turns the SDK's result map into status, message and result; a
                // parse failure surfaces as the AlipayException caught below.
                val payMap = PayTask(controller2.activity).payV2(order.orderInfo, true)
                Logger.logInfo("AlipayCtrl", "pay result:$payMap")
                val payResult = parseAlipayResult(payMap)
                Logger.logInfo("AlipayCtrl", "parsed response:$payResult")
                val resultStatus = payResult.resultStatus
                val activity = controller2.activity
                // Only status 9000 looks at the response body: 9000 with a non-success response
                // falls to the failure branch, while 8000 and 6004 go to the query path without
                // any body check.
                val resultResponse = if (resultStatus == 9000) payResult.result?.response else null
                if ((resultStatus == 9000 && resultResponse != null && resultResponse.isSuccess)
                    || resultStatus == 8000 || resultStatus == 6004
                ) {
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        (ShowSnackbarCoroutine(controller2, null) as suspend CoroutineScope.() -> Unit)(this)
                    }
                    // The paying type is left set on this path, unlike the failure paths, which
                    // clear it.
                    controller2.queryOrder(order.rid)
                } else {
                    val message = payResult.message.ifEmpty { activity.getString(R.string.alipay_failed) }
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        (SendUniKeyCoroutine(null, controller2, message) as suspend CoroutineScope.() -> Unit)(this)
                    }
                    // The close body is built from the repository uid and this order's rid; true
                    // lets the close request retry once.
                    val closeQuery = PayOrderQuery(controller2.orderRepo.uid, order.rid).toJson()
                    GlobalScope.launch(Dispatchers.IO) {
                        AlipayCloseOrderCoroutine(closeQuery, true).run()
                    }
                    AppSettings.setPayingType(null)
                }
            } catch (e: AlipayException) {
                // This branch resets the UI but, unlike the generic catch below, keeps the paying
                // type set.
                Logger.logErrorArgs("AlipayCtrl","parse response error",e)
                controller2.activity.lifecycleScope.launch(Dispatchers.Main) {
                    (ResetPayUiCoroutine(controller2, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            } catch (e: Throwable) {
                Logger.logErrorArgs("AlipayCtrl","invoke error",e)
                AppSettings.setPayingType(null)
                controller2.activity.lifecycleScope.launch(Dispatchers.Main) {
                    (ResetPayUiCoroutine(controller2, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
        }.exceptionOrNull()?.apply {
            // Failures inside onSuccess are either caught above or rethrown, so this branch sees
            // only errors from placing the order: the request itself, a non-success code or null
            // data.
            controller2.settings.showErrorMsg(
                stringRes = R.string.alipay_prepare_failed, logTag = "AlipayCtrl",
                prefix = "支付宝下单失败，网络好像有点问题", throwable = this
            )
            // Connect and timeout errors are shown to the user but not crash-reported.
            if(this !is ConnectException && this !is SocketTimeoutException){
                GlobalScope.launch(ac.f_2.y(4, Dispatchers.IO)) {
                    CrashReportLauncher("alipay order failed", this@apply, null).launch()
                }
            }
        }
    }
}
