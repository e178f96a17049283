/*
 * Asks the server about an app upgrade, skipping the request when less than an hour has passed
 * since the time read from last_check_upgrade_time. It builds a POST with an UpgradeCheck(0) JSON
 * body and passes "/upgrade_check" to c_2.X. When the reply has no data, it removes the local
 * upgrade folder. When data is present, it launches UpgradeDialogCoroutine on the main thread.
 * Server failures and other errors are only logged, and UpgradeCheckCoroutine wraps the function
 * as a coroutine block.
 */
package app.home

import activityresult.AppContext
import androidx.lifecycle.lifecycleScope
import app.media.Closeables
import app.media.Logger
import app.prefs.AppSettings
import app.upgrade.UpgradeCheck
import app.upgrade.UpgradeResponse
import app.util2.AppUtils
import com.synonex.videoinspector.activity.MainActivity
import app.network.ApiException
import app.network.AppConfig
import app.network.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import io.ktor.http.content.TextContent
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.TypeInfo

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun upgradeCheckCoroutine(
    activity: MainActivity
) {
    val frequencyKey = "last_check_upgrade_time";
    // A missing key reads as 0L, so the first run sees a diff equal to the current epoch
    // milliseconds and passes the hour gate.
    val lastCheckTime = AppSettings.store().getLong(
        frequencyKey,
        0L
    );
    val timeDiff = System.currentTimeMillis() - lastCheckTime;
    val containsKey = "lastCheckTime:$lastCheckTime diff:$timeDiff";
    AppUtils.logInfo("HomeUpgradeCtrl", containsKey);
    // check at most once an hour
    if (TimeUnit.HOURS.toMillis(1L) > timeDiff) {
        return;
    }
    // runCatching turns any Throwable from building, sending or parsing the request into a failed
    // result, which is examined below.
    val result = runCatching {
        val upgradeData = UpgradeCheck(
            0
        ).toJson();
        AppUtils.logInfo(
            "HomeUpgradeCtrl",
            "upgrade data:" + upgradeData
        );

        val cfg = AppConfig.CoroutineApi;
        val request = HttpRequestBuilder()
        com.bumptech.glide.c_2.X(
            request,
            "/upgrade_check"
        );
        // An OutgoingContent body is sent as is: setBody leaves bodyType null.
        request.setBody(TextContent(
            upgradeData,
            ContentType.Application.Json
        ));
        request.method = HttpMethod.Post;
        val response = HttpStatement(
            request,
            cfg
        ).execute();
        // The data type is nullable, so a successful reply without data is a valid result here,
        // not an error.
        val type = typeOf<Response<UpgradeResponse?>>();
        val typedResponse = response.call.bodyNullable(
            TypeInfo(
                Response::class,
                type.javaType,
                type
            )
        ) as Response<UpgradeResponse?>;
        if (!typedResponse.isSuccess()) {
            throw (ApiException(
                typedResponse.getCode(),
                typedResponse.getMessage()
            ));
        }
        typedResponse.getData()
    }

    if (result.isSuccess) {
        val data = result.getOrNull();
        AppSettings.store().putLong(
            System.currentTimeMillis(),
            frequencyKey
        );
        AppUtils.logInfo("HomeUpgradeCtrl", "upgrade response:${data}");
        // Null data is treated as no upgrade. The upgrade folder under the external files dir is
        // emptied first because File.delete only removes an empty directory.
        if (data == null) {
            val ctx = AppContext.instance.context;
            val upgradeDir = File(ctx.getExternalFilesDir(
                null
            ), "upgrade");
            if (upgradeDir.exists()) {
                Closeables.deleteContents(upgradeDir);
                upgradeDir.delete();
            }
            return;
        }
        // Launching in lifecycleScope ties the dialog coroutine to the activity's lifecycle. The
        // cast adapts the UpgradeDialogCoroutine instance to the launch block type.
        activity.lifecycleScope.launch(
            Dispatchers.Main,
            block = (UpgradeDialogCoroutine(null, activity, data) as suspend CoroutineScope.() -> Unit)
        );
    }

    // After a success exceptionOrNull is null, so both success paths end here.
    val err = result.exceptionOrNull() ?: return;
    // An ApiException is logged as a warning with only its code, while any other Throwable is
    // logged as an error with the exception itself.
    if (err is ApiException) {
        Logger.warn(
            "HomeUpgradeCtrl",
            "server fail:" + err.code
        );
        return;
    }
    Logger.error(
        "HomeUpgradeCtrl",
        "request upgrade info error",
        err
    );
}

/**
 * Launch block the home screen starts on IO: runs [upgradeCheckCoroutine] for [activity]. The
 * continuation argument is not used.
 */
internal class UpgradeCheckCoroutine(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and every step runs inside upgradeCheckCoroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        upgradeCheckCoroutine(activity)
    }
}
