/*
 * Sends this device's membership check to the server: it serializes the DeviceInfo with the
 * login's uid to JSON, logs it, posts it as a JSON body to membership/verify2 through the shared
 * client and decodes the reply as Response<String>.
 */
package app.ellavan

import app.util2.AppUtils.logInfo
import account.DeviceInfo
import account.DeviceInfoData
import account.LoginInfo
import com.synonex.videoinspector.networking.ApiClient
import app.network.Response
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import kotlinx.coroutines.CoroutineScope

class VerifyMembershipCoroutine(
    private val request: DeviceInfo,
    private val source: LoginInfo
) : suspend (CoroutineScope) -> Response<String> {
    /**
     * Errors from the post or from decoding the body are not caught here and propagate to the
     * caller.
     */
    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val data = DeviceInfoData(
            request,
            source.uid
        ).toJson()
        logInfo(
            "EllaVanPage",
            "verify data:$data"
        )
        return ApiClient.httpClient.post {
            url("membership/verify2")
            setBody(TextContent(data, ContentType.Application.Json))
        }.body<Response<String>>()
    }
}
