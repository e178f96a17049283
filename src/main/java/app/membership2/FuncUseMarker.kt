/*
 * Reports a function's usage count to the server and keeps retrying until it succeeds or the
 * server answers with code -112. Each failed attempt waits a random 3 to 8 seconds, then starts a
 * fresh GlobalScope coroutine on IO that calls mark again with the same arguments.
 */
package app.membership2

import app.account.AccountManager
import app.media.Logger
import app.network.ApiException
import app.network.AppConfig
import app.network.Response
import app.upgrade.ErrorHandler
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import oaid.OaidHelper
import app.membership2.FuncUsedRecord

object FuncUseMarker {
    suspend fun mark(funcName: String, usedTimes: Int, timesKey: String) {
        val r = runCatching {
            val data = FuncUsedRecord(
                AccountManager.userId(),
                usedTimes,
                funcName,
                OaidHelper.getOaid()
            ).toJson()
            Logger.logInfo("FuncExp", "mark data:$data")
            val resp = AppConfig.CoroutineApi.post {
                url("/func_used/mark")
                setBody(TextContent(data, ContentType.Application.Json))
            }.body<Response<Any>>()
            if(!resp.isSuccess()) {
                throw ApiException(resp.code, resp.message)
            }
        }
        r.onSuccess {
            Logger.logInfo("FuncExp", "mark $funcName succeed")
        }
        val e = r.exceptionOrNull() ?: return
        if(e is ApiException) {
            Logger.logError("FuncExp", "server fail:${e.getDetail()}")
            // Only -112 stops the retries; other API errors and all other exceptions fall through
            // to the delay and the retry below.
            if(e.code == -112) {
                return
            }
        }
        else {
            Logger.logError("FuncExp", "mark funcexp error", e)
        }
        // The random wait spreads out repeated attempts.
        delay((3000L..8000L).random())

        // Launched as a new coroutine rather than called directly, so this call returns and the
        // attempts do not nest.
        GlobalScope.launch(
            Dispatchers.IO + ErrorHandler(funcName)){ mark(funcName, usedTimes, timesKey) }
    }
}
