/*
 * Posts the given string unchanged as a JSON body to the alipay close endpoint and logs the reply;
 * on failure it logs the error and, only when retrying is enabled, waits five seconds and launches
 * one new attempt with retrying turned off, so at most two close requests are sent.
 */
package app.membership2

import app.media.Logger
import com.synonex.videoinspector.networking.ApiClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Closes an alipay order; when [retryOnFailure] is set, a failed close is retried once after 5 seconds.
 */
class AlipayCloseOrderCoroutine(
    private val orderNo: String,
    private val retryOnFailure: Boolean
) {
    suspend fun run() {
        runCatching {
            ApiClient.client.post("/payment/alipay/order/close") {
                setBody(TextContent(orderNo, ContentType.Application.Json))
            }.body<String>()
        }.onSuccess {
            Logger.logInfo("AlipayCtrl", "close order resp:$it")
        }.exceptionOrNull()?.let {
            Logger.logErrorArgs("AlipayCtrl", "close order error", it)
            if (!retryOnFailure) return@let
            // The wait suspends the current caller, so run() returns only after five seconds; the
            // retry itself then runs detached in GlobalScope.
            delay(5000)
            GlobalScope.launch(Dispatchers.IO) {
                AlipayCloseOrderCoroutine(orderNo, false).run()
            }
        }
    }
}
