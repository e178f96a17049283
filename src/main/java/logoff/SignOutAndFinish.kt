/*
 * Deletes the signed-in account on the server, clears the local login state, then closes the
 * logoff screen. While it runs, a cancellable loading dialog tied to the caller's scope is shown.
 * On the IO dispatcher it builds a comma-separated string of the selected reasons and posts it as
 * JSON to /logoff, together with the uid and identifyId. On success it removes the stored login
 * info, stores the current session and sets AccountManager.loginInfo to null. A failed response
 * throws ApiException, so the toast and finish are skipped.
 */
package logoff

import account.LoginInfo
import account.MemberLogOff
import app.dialog.TextLoadingDialogConfigurer
import app.home.ActiveReporter
import app.network.ApiException
import app.network.AppConfig
import app.network.Response
import app.ellavan.DialogCancelListener
import app.prefs.AppSettings
import app.util2.logInfo
import com.synonex.videoinspector.home.logoff.LogoffActivity
import com.synonex.videoinspector.home.logoff.LogoffReasonAdapter
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.account.AccountManager
import com.bumptech.glide.c_2

internal class SignOutAndFinish(private val activity: LogoffActivity, private val logoffData: LoginInfo) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.showDialog(TextLoadingDialogConfigurer("正在注销…", true, DialogCancelListener(scope, 5)))
        withContext(Dispatchers.IO) {
            val reasonAdapter = activity.binding.c.adapter as LogoffReasonAdapter
            val reasons = buildString {
                // Sorting keeps the reasons in list order whatever order the rows were tapped in.
                reasonAdapter.selectedPositions.sorted().forEach {
                    val posInt = it.toInt()
                    append(',')
                    val reason = reasonAdapter.reasons[posInt]
                    // The other-reason row is replaced by a labelled copy of the user's free text,
                    // or an empty text when none was typed.
                    if (reason == "其它原因") append("其它：").append(reasonAdapter.otherText ?: "") else append(reason)
                }
                // Each reason is prefixed with a comma, so only the first one is dropped; for
                // example, rows 2 and 0 give "A,C" and not ",A,C".
                if (isNotEmpty()) deleteCharAt(0)
            }
            val data = MemberLogOff(logoffData.uid, logoffData.identifyId, reasons).toJson().also { logInfo("LogoffPage", "logoff data:$it") }
            val response = AppConfig.CoroutineApi.post { c_2.X(this, "/logoff"); setBody(TextContent(data, ContentType.Application.Json)) }.body<Response<Any>>()
            if (!response.isSuccess()) throw ApiException(response.code, response.message)
            logInfo("MemberInfoHolder", "sign out before:${AccountManager.loginInfo}")
            AppSettings.prefsStore.remove("login_info")
            ActiveReporter.storeCurrentSession()
            AccountManager.loginInfo = null
        }
        activity.showToast("帐号已成功注销")
        activity.finish()
    }
}
