/*
 * Posts the device info and the member's uid to membership/verify2 and decodes the reply as
 * Response<String>. verifyMembership runs this on Dispatchers.IO.
 */
package app.jallerio

import account.DeviceInfo
import account.DeviceInfoData
import account.LoginInfo
import app.media.Logger
import com.synonex.videoinspector.networking.ApiClient
import app.network.Response
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import kotlinx.coroutines.CoroutineScope

class VerifyMembershipSuspendLambda(
    private val request: DeviceInfo,
    private val memberInfo: LoginInfo,
    private val controller: BasePurchaseController,
) : suspend (CoroutineScope) -> Response<String> {
    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val uid = memberInfo.uid
        // The device info and the uid are wrapped together and serialised once, so the logged JSON
        // is exactly the request body.
        val deviceInfoData = DeviceInfoData(request, uid)
        val json = deviceInfoData.toJson()
        Logger.logDebug(controller.logTag, "verify data:$json")
        // The body is sent as JSON text. Network and decoding exceptions are not caught here and
        // reach verifyMembership.
        return ApiClient.httpClient.post("membership/verify2") {
            setBody(TextContent(json, ContentType.Application.Json))
        }.body()
    }
}
