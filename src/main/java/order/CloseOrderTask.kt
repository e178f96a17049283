package order

import app.media.Logger
import com.synonex.videoinspector.networking.ApiClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Closes the pending WeChat Pay order after the user cancelled the payment, so it cannot be paid
 * later. [orderJson] is the serialized order query, sent verbatim as the JSON body. When
 * [retryOnFailure] is set, a failed close is tried once more after 5 seconds.
 */
class CloseOrderTask(
    private val orderJson: String,
    private val retryOnFailure: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            ApiClient.client.post("/payment/wechat/orderClose") {
                setBody(TextContent(orderJson, ContentType.Application.Json))
            }.body<String>()
        }.onSuccess {
            Logger.logInfo("WXPayEntryPage", "close order resp:$it")
        }.exceptionOrNull()?.let {
            Logger.logErrorArgs("WXPayEntryPage", "close order error", it)
            if (!retryOnFailure) return
            delay(5000)
            // The retry does not retry again.
            scope.launch(Dispatchers.IO) {
                CloseOrderTask(orderJson, false).invoke(this)
            }
        }
    }
}
