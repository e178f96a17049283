/*
 * Polls a payment order query endpoint until the order leaves status 6, the attempts run out or
 * the activity is destroyed. waitAndQueryRemain pauses 1.5 s and calls queryOrder. queryOrder
 * posts the user's uid and order id, and on status 6 or a caught failure it calls back into
 * waitAndQueryRemain, so the two form one loop. The shared retryCount bounds the loop, and each
 * outcome that ends it is handed to a coroutine launched on the main thread in the activity's
 * lifecycleScope.
 */
package app.membership2

import account.LoginInfo
import account.PayOrderQuery
import account.QueryOrderResponse
import androidx.lifecycle.lifecycleScope
import app.crash.CrashReportLauncher
import app.media.Logger
import app.net.NetworkUtils
import app.network.ApiException
import app.network.AppConfig
import app.network.Response
import app.util2.AppUtils
import com.synonex.videoinspector.membership.open.MembershipActivity
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.net.ConnectException
import java.net.SocketTimeoutException

class AlipayOrderPoller(
    @JvmField val activity: MembershipActivity,
    @JvmField val settings: MembershipPagePresenter,
    @JvmField val orderRepo: LoginInfo,
    @JvmField val callback: MembershipItem
) {
    /**
     * Decremented before each query: starting from 30, the 30th queryOrder call reaches 0 and
     * gives up, so at most 29 requests go out.
     */
    private var retryCount = 30
    /**
     * Counts only connection and timeout failures.
     */
    @JvmField var failCount = 0

    suspend fun waitAndQueryRemain(orderId: Int) {
        Logger.logInfo("AlipayCtrl", "query order remain:$retryCount")
        // Without network only ShowToastCoroutine is launched; the wait and the query below still
        // run.
        if(!NetworkUtils.isAvailable(activity))
            activity.lifecycleScope.launch(Dispatchers.Main) {
                (ShowToastCoroutine(this@AlipayOrderPoller, null) as suspend CoroutineScope.() -> Unit)(this)
            }
        delay(1500L)
        // Checked after the delay so a closed page ends the loop before another request is sent.
        if(AppUtils.isActivityDestroyed(activity)) {
            Logger.logInfo("AlipayCtrl", "activity exited")
            return
        }
        queryOrder(orderId)
    }

    suspend fun queryOrder(orderId: Int) {
        if(0 == --retryCount) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                (AlipayQueryCoroutine(this@AlipayOrderPoller, null) as suspend CoroutineScope.() -> Unit)(this)
            }
            return
        }
        try {
            val data = PayOrderQuery(orderRepo.uid, orderId).toJson()
            Logger.logInfo("AlipayCtrl", "query order data:$data")
            val resp = AppConfig.CoroutineApi.post {
                url("/payment/alipay/order/query")
                setBody(TextContent(data, ContentType.Application.Json))
            }.body<Response<QueryOrderResponse>>()
            if(!resp.isSuccess()) {
                throw ApiException(resp.code, resp.message)
            }
            // Null data throws into the catch below, where it is reported and retried like any
            // other non-network error.
            val result = resp.data ?: throw IllegalStateException("return data permit no null")
            Logger.logInfo("AlipayCtrl", "query order response:$result")
            // any status other than 6 ends the polling
            if(result.status != 6) {
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    (ProcessOrderCoroutine(null, this@AlipayOrderPoller, result) as suspend CoroutineScope.() -> Unit)(this)
                }
                return
            }
        }
        catch(e: Throwable) {
            Logger.logErrorArgs("AlipayCtrl", "query order failed", e)
            if(e is ConnectException || e is SocketTimeoutException) {
                ++failCount
            }
            else {
                GlobalScope.launch(Dispatchers.IO.limitedParallelism(4)) {
                    CrashReportLauncher("query alipay order failed", e, null).launch()
                }
            }
        }
        // Reached on status 6 or after any caught failure, which continues the loop.
        waitAndQueryRemain(orderId)
    }
}
