/*
 * Posts an UpgradeCheck as JSON to /upgrade_check and unwraps the Response envelope. On success it
 * returns data, which may be null, meaning no upgrade. Otherwise it throws ApiException with the
 * server's code and message. It does no thread switching; showUpgradeResult calls it on
 * Dispatchers.IO.
 */
package app.upgrade

import app.media.Logger
import app.network.ApiException
import app.network.AppConfig
import app.network.Response
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent

suspend fun fetchUpgrade(): UpgradeResponse? {
    val text = UpgradeCheck(0).toJson()
    Logger.logInfo("AboutusPage", "upgrade data:${text}")
    val params = AppConfig.CoroutineApi
    val result = params.request {
        url("/upgrade_check")
        setBody(TextContent(text, ContentType.Application.Json))
        method = HttpMethod.Post
    }.body<Response<UpgradeResponse>>()
    if(result.isSuccess()){
        return result.data
    }else{
        throw ApiException(result.code,result.message)
    }
}
