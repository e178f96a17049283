/*
 * Loads the buy records for a dialog on the calling coroutine and hands the outcome to a job on
 * the main dispatcher. It posts a JSON body built from the dialog's deviceHeight to
 * /payment/record and decodes the reply as a Response wrapping a list of RecordInfo. On success it
 * launches ShowRecordsJob with that list; on any failure it logs and launches ShowEmptyStateJob
 * instead. Both jobs run in the dialog activity's lifecycleScope.
 */
package app.membership.buyrecord

import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import app.solbevel.Logger
import app.util2.AppUtils

import com.bumptech.glide.c_2
import app.network.Response
import app.network.ApiException
import app.network.AppConfig

import account.UserId

import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.lambdas.CoroutineLauncher
import io.ktor.http.content.TextContent
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.TypeInfo

internal class BuyRecordLoader(
    private val tipLayout: LinearLayout,
    private val mainLayout: RelativeLayout,
    private val tipText: TextView,
    private val dialog: BuyRecordDialog,
) : suspend (CoroutineScope) -> Unit {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception thrown inside becomes a failed Result, whether it comes from the request,
        // from decoding, from a non-success code or from null data. Exactly one of the two
        // handlers below then runs.
        val result = runCatching {
            val userId = UserId(dialog.deviceHeight).toJson()
            val config = AppConfig.CoroutineApi
            val builder = HttpRequestBuilder()
            c_2.X(builder, "/payment/record")
            // An OutgoingContent body is sent as is: setBody leaves bodyType null.
            builder.setBody(TextContent(userId, ContentType.Application.Json))
            builder.method = HttpMethod.Post
            val call = HttpStatement(builder, config)
            val clientCall = call.execute().call
            // typeOf keeps the generic argument, so the body is parsed as a list of RecordInfo.
            val type = typeOf<Response<MutableList<RecordInfo>?>>()
            val response = clientCall.bodyNullable(TypeInfo(Response::class, type.javaType, type)) as Response<MutableList<RecordInfo>?>
            if (!response.isSuccess()) throw ApiException(response.getCode(), response.getMessage())
            // Null data counts as a failure, but an empty list does not: it succeeds and logs
            // size:0.
            response.getData() ?: throw IllegalStateException("return data permit no null")
        }
        result.onSuccess { data ->
            AppUtils.v("BuyRecordPopupDialog", "load data success size:${data.size}")
            // lifecycleScope ties the UI job to the activity, so the job is cancelled when the
            // activity is destroyed.
            CoroutineLauncher.launch(dialog.activity.lifecycleScope, Dispatchers.Main, ShowRecordsJob(mainLayout, data, tipLayout, tipText, dialog, null), 2)
        }
        result.onFailure { e ->
            Logger.logError("BuyRecordPopupDialog", "load data failed", e)
            CoroutineLauncher.launch(dialog.activity.lifecycleScope, Dispatchers.Main, ShowEmptyStateJob(tipLayout, mainLayout, tipText, dialog, null), 2)
        }
    }
}
