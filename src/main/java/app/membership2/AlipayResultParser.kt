@file:JvmName("AlipayResultParser")

package app.membership2

import app.payment.AlipayException
import app.payment.AlipayInvokeResponse
import app.payment.AlipayResult
import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * Reads the map PayTask.payV2 returns: resultStatus (a number), memo and result (the JSON of the
 * app-pay response, empty unless the pay went through). A missing or malformed part throws
 * AlipayException, since the order may still have been paid.
 */
@Throws(AlipayException::class)
fun parseAlipayResult(payMap: Map<String, String>?): AlipayInvokeResponse {
    if (payMap == null) {
        throw AlipayException("no pay result")
    }
    val status = payMap["resultStatus"]?.toIntOrNull()
        ?: throw AlipayException("bad resultStatus:${payMap["resultStatus"]}")
    val memo = payMap["memo"] ?: throw AlipayException("no memo")
    val resultJson = payMap["result"] ?: throw AlipayException("no result")
    val response = AlipayInvokeResponse()
    response.resultStatus = status
    response.memo = memo
    if (resultJson.isNotEmpty()) {
        try {
            response.result = Gson().fromJson(resultJson, AlipayResult::class.java)
        } catch (e: JsonParseException) {
            throw AlipayException("bad result:$resultJson", e)
        }
    }
    return response
}
