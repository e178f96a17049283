/*
 * Fetches the membership state for a login and, when the server returns data, stores the new VIP
 * expiry and persists the login info. loadMembership builds a POST whose JSON body is the uid and
 * passes "/membership/info" to c_2.X. It then updates shared settings (paying_type, login_info,
 * last_report_active_time), AccountManager.loginInfo and AdSdkInitializer.skipInit. On a network
 * or parsing error it can go back to the controller's checkUndonePaying once. MembershipLoader
 * wraps the function as a coroutine block.
 */
package app.home

import account.LoginInfo
import account.UserId
import androidx.lifecycle.lifecycleScope
import app.init.AdSdkInitializer
import app.media.Logger
import app.prefs.AppSettings
import app.account.AccountManager
import app.util2.AppUtils
import com.synonex.videoinspector.activity.MainActivity
import app.network.ApiException
import app.network.AppConfig
import app.network.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import io.ktor.http.content.TextContent
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.TypeInfo

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun loadMembership(
    loginInfo: LoginInfo,
    membershipCtrl: MembershipController,
    activity: MainActivity,
    retryOnFailure: Boolean
) {
    // runCatching catches any Throwable, so a failed request, a non-success reply and null data
    // all end up as a failed result, which is handled after the success branch.
    val result = runCatching {
        val state = UserId(loginInfo.getUid()).toJson();

        val api = AppConfig.CoroutineApi;
        val request = HttpRequestBuilder()
        com.bumptech.glide.c_2.X(request, "/membership/info")
        // An OutgoingContent body is sent as is: setBody leaves bodyType null.
        request.setBody(TextContent(state, ContentType.Application.Json));
        request.method = HttpMethod.Post;
        val response = HttpStatement(request, api).execute();
        // typeOf keeps the String type argument, so TypeInfo carries the full Response<String>
        // type for body deserialization.
        val genericType = typeOf<Response<String>>();
        val typedResponse = response.call.bodyNullable(
            TypeInfo(Response::class, genericType.javaType, genericType)
        ) as Response<String>;
        // A reply that parses but reports failure becomes an ApiException holding the server code
        // and message.
        if (!typedResponse.isSuccess()) {
            throw (ApiException(typedResponse.getCode(), typedResponse.getMessage()));
        }
        // Null data counts as a failure, so setVipExpireTime never receives null.
        typedResponse.getData() ?: throw IllegalStateException("return data permit no null")
    }

    if (result.isSuccess) {
        val stateStr = result.getOrThrow();

        // paying_type is removed on every successful reply, even when setVipExpireTime then
        // rejects the new expiry.
        AppSettings.store().remove("paying_type");
        // Login info is saved and published only when setVipExpireTime accepts the new expiry.
        if (loginInfo.setVipExpireTime(stateStr)) {
            // Saving runs in its own runCatching, so an error while serializing or storing is only
            // logged and never reaches the retry path below.
            runCatching {
                val infoContent = loginInfo.toJson();
                val infoStr = "persist login info:" + infoContent;
                AppUtils.logInfo("MemberInfoHolder", infoStr);
                val dataStore = AppSettings.store()
                dataStore.putString("login_info", infoContent);
                dataStore.remove("last_report_active_time");
                AccountManager.loginInfo = loginInfo;
                // skipInit is only ever set to true here, so a non-VIP login leaves it as it was.
                if (loginInfo.isVip()) {
                    AdSdkInitializer.skipInit = true;
                }
            }.onSuccess {
                // The views are refreshed only while the controller has loginPending set.
                // Launching on Dispatchers.Main keeps the view work on the main thread.
                if (membershipCtrl.loginPending) {
                    AppUtils.logInfo("MembershipCtrl", "refresh membership state");
                    activity.lifecycleScope.launch(
                        Dispatchers.Main,
                        block = {
                            // Redraws the membership views from the saved info, then re-arms the
                            // VIP expiry refresh.
                            membershipCtrl.refreshMembershipView(activity)
                            membershipCtrl.scheduleRefresh(activity)
                        }
                    );
                }
            }.onFailure { ex ->
                Logger.error("MembershipCtrl", "save login info error", ex);
            }
        }
    }

    // A successful result has no exception and returns here.
    val error = result.exceptionOrNull() ?: return;
    // A server-reported failure clears paying_type and never retries. Only network, parsing or
    // null-data errors can reach the retry.
    if (error is ApiException) {
        Logger.warn("MembershipCtrl", "server fail:" + error.code);
        AppSettings.store().remove("paying_type");
        return;
    }
    Logger.error("MembershipCtrl", "request membership info error", error);
    if (!retryOnFailure) {
        return;
    }
    // retry once after a short pause, as long as the controller's page is still alive
    com.bumptech.glide.d_2.t(3000L);
    // The page is checked after d_2.t returns, so a page that finished or was destroyed in the
    // meantime is left alone.
    val ctrlActivity = membershipCtrl.activity;
    if (!ctrlActivity.isFinishing() && !ctrlActivity.isDestroyed()) {
        membershipCtrl.checkUndonePaying(
            activity, false
        );
    }
}

/**
 * Launch block of MembershipController.checkUndonePaying: runs [loadMembership] for the login. The
 * continuation argument is not used.
 */
class MembershipLoader(
    private val loginInfo: LoginInfo,
    private val membershipCtrl: MembershipController,
    private val activity: MainActivity,
    private val retryOnFailure: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and all the work happens in loadMembership.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        loadMembership(loginInfo, membershipCtrl, activity, retryOnFailure)
    }
}
