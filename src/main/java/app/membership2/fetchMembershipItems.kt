/*
 * Posts the JSON of a new PaymentItemParams to /membership/payment_items through the shared Ktor
 * client and returns the decoded payload. A response that does not report success throws
 * ApiException with its code and message. A successful response with null data throws
 * IllegalStateException. loadMembership runs this on Dispatchers.IO.
 */
package app.membership2

import account.MembershipItemResponse
import account.PaymentItemParams
import app.media.Logger
import app.network.ApiException
import app.network.AppConfig
import app.network.Response
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent

suspend fun fetchMembershipItems(): MembershipItemResponse {
    val p = PaymentItemParams()
    val params: String = p.toJson()
    Logger.v("MembershipPage", "data:${params}")
    val httpResponse = AppConfig.CoroutineApi.post {
        url("/membership/payment_items")
        setBody(TextContent(params, ContentType.Application.Json))
    }
    val resp = httpResponse.body<Response<MembershipItemResponse>>()
    if (!resp.isSuccess()) {
        throw ApiException(resp.code, resp.message)
    }
    return resp.data ?: throw IllegalStateException("return data permit no null")
}
