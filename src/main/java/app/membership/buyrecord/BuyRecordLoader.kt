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

internal class BuyRecordLoader(
    private val tipLayout: LinearLayout,
    private val mainLayout: RelativeLayout,
    private val tipText: TextView,
    private val dialog: BuyRecordDialog,
) : suspend (CoroutineScope) -> Unit {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception here, including a failed response code or null data, ends in onFailure
        // instead of propagating.
        val result = runCatching {
            val userId = UserId(dialog.deviceHeight).toRequestBody()
            val config = AppConfig.config
            val builder = d8.c_2()
            c_2.X(builder, "/payment/record")
            builder.d = TextContent(userId, g8.d_2.a)
            builder.a(null)
            builder.b = g8.v_2.c
            val call = e8.k_2(builder, config)
            val clientCall = call.c().a()
            // typeOf keeps the generic argument, so the body is parsed as a list of BuyRecord.
            val type = typeOf<Response<MutableList<BuyRecord>?>>()
            val response = clientCall.a(p8.a_2(type.javaType, Response::class, type)) as Response<MutableList<BuyRecord>?>
            if (!response.isSuccess()) throw ApiException(response.getCode(), response.getMessage())
            // A successful response with no data still counts as a failure and shows the empty
            // state.
            response.getData() ?: throw IllegalStateException("return data permit no null")
        }
        result.onSuccess { data ->
            AppUtils.v("BuyRecordPopupDialog", "load data success size:${data.size}")
            // UI updates launch in the activity's lifecycleScope, so they are cancelled once the
            // activity is destroyed.
            CoroutineLauncher.launch(dialog.activity.lifecycleScope, Dispatchers.Main, ShowRecordsJob(mainLayout, data, tipLayout, tipText, dialog, null), 2)
        }
        result.onFailure { e ->
            Logger.logError("BuyRecordPopupDialog", "load data failed", e)
            CoroutineLauncher.launch(dialog.activity.lifecycleScope, Dispatchers.Main, ShowEmptyStateJob(tipLayout, mainLayout, tipText, dialog, null), 2)
        }
    }
}
