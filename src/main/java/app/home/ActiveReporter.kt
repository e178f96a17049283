/*
 * Reports device and session state to the server's user_active endpoint, and swaps user identities
 * through user_active/swap_idt. reportActive fills the shared reportData through
 * collectDeviceState and posts it as JSON. On any failure it hands off to retryReport, which waits
 * and then calls reportActive again. A successful report stores the current time under
 * last_report_active_time, and swapIdt clears that key before it posts. reportData and retryCount
 * are process-wide state that every call reads and overwrites.
 */
package app.home

import activityresult.AppContext
import app.media.Logger
import app.media.ScreenUtils
import app.net.NetworkUtils
import app.network.ApiException
import app.network.AppConfig
import app.network.Response
import app.privacy.DeviceIds
import app.config.ExecutorConfig
import app.util2.AppUtils
import app.util2.AppUtilKt
import app.account.AccountManager
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import kotlinx.coroutines.delay
import oaid.OaidHelper
import user.info.DeviceInfo
import user.info.UserActive

object ActiveReporter {

    /**
     * One instance serves every report; each collectDeviceState call overwrites its fields instead
     * of starting from a fresh object.
     */
    @JvmField
    val reportData = DeviceInfo()

    /**
     * Counts failed attempts in the current retry chain and is reset to 0 only when it reaches 5.
     */
    @JvmField
    var retryCount = 0

    @JvmStatic
    fun storeCurrentSession() {
        val status = AccountManager.currentStatus()
        reportData.setUid(status)
    }

    suspend fun swapIdt(old: String, new: String): Boolean {
        val data = UserIdentity(old, new)
        if (!data.isValid()) {
            Logger.logError("ReptAtv", "invalid idts")
            return false
        }
        // The key is removed before the request, so the stored time is gone whether the swap then
        // succeeds or fails.
        ExecutorConfig.instance().remove("last_report_active_time")
        try {
            // With no current user, the identities are sent without uid, nickname or device info.
            AccountManager.currentUser()?.let {
                data.setUid(it.uid)
                data.setNickName(it.nickName)
                data.setDeviceInfo(DeviceInfo().apply { setGuid(""); setAid(DeviceIds.getAndroidId()) })
            }
            val str = data.toJson()
            AppUtils.logInfo("ReptAtv", "swap idt data:$str")
            val resp = AppConfig.CoroutineApi.post("user_active/swap_idt") {
                setBody(TextContent(str, ContentType.Application.Json))
            }.body<Response<Any>>()
            // A non-success response becomes an exception, so it goes through the same catch below
            // and yields false.
            if (!resp.isSuccess()) {
                throw ApiException(resp.code, resp.message)
            }
        } catch (th: Throwable) {
            Logger.logErrorArgs("ReptAtv", "swap idt error", th)
            return false
        }
        AppUtils.logInfo("ReptAtv", "swap idt success")
        return true
    }

    suspend fun reportActive() {
        try {
            collectDeviceState()
            val str = UserActive(reportData).toJson()
            AppUtils.logInfo("ReptAtv", "report data:$str")

            val resp = AppConfig.CoroutineApi.post("user_active") {
                setBody(TextContent(str, ContentType.Application.Json))
            }.body<Response<Any>>()
            if (!resp.isSuccess()) {
                throw ApiException(resp.code, resp.message)
            }
        } catch (th: Throwable) {
            Logger.logErrorArgs("ReptAtv", "report active failed", th)
            // Network, encoding and server errors all land here; the timestamp below is written
            // only when nothing was thrown.
            retryReport()
            return
        }
        AppUtils.logInfo("ReptAtv", "report active success")
        ExecutorConfig.instance().putLong(System.currentTimeMillis(), "last_report_active_time")
    }

    suspend fun collectDeviceState() {
        reportData.setGuid(OaidHelper.getOaid())
        try {
            val context = AppContext.instance.context
            var info = AppUtils.networkInfo
            // The cached network info is refreshed when it is missing or unusable, and the
            // refreshed value is written back to the cache.
            if (info == null) {
                info = AppUtils.activeNetworkInfo(context)
                AppUtils.networkInfo = info
            } else if (!info.isAvailable || !info.isConnectedOrConnecting) {
                info = AppUtils.activeNetworkInfo(context)
                AppUtils.networkInfo = info
            }
            // net stays 1 unless the type is 1 or 6; the type 0 branch leaves it unchanged.
            var net = 1
            if (info != null) {
                val type = info.type
                // 1: wifi, 6: wimax, 0: mobile
                if (type == 1 || type == 6) {
                    net = 2
                } else if (type == 0) {
                    info.subtype
                }
            }
            reportData.setNet(net)
            reportData.setIsp(ispCode(NetworkUtils.ispName()))
        } catch (th: Throwable) {
            Logger.logError("ReptAtv", "take network state error $th")
        }
        // Session and channel are read outside any try, so an exception here reaches
        // reportActive's catch and starts a retry. The network, resolution and aid steps fail on
        // their own, and each one that fails keeps its earlier value in reportData.
        storeCurrentSession()
        reportData.setChannel(AppUtilKt.getChannel())
        val context = AppContext.instance.context
        try {
            reportData.setScreenWidth(ScreenUtils.getScreenSize(context).x)
            reportData.setScreenHeight(ScreenUtils.getScreenSize(context).y)
        } catch (th: Throwable) {
            Logger.logError("ReptAtv", "take resolution error $th")
        }
        try {
            reportData.setAid(DeviceIds.getAndroidId())
        } catch (th: Throwable) {
            Logger.logError("ReptAtv", "take aid error $th")
        }
    }

    suspend fun retryReport() {
        retryCount++
        if (retryCount == 5) {
            retryCount = 0
            return
        }
        delay(retryCount * 10000L)
        AppUtils.logInfo("ReptAtv", "retry report:$retryCount")
        reportActive()
    }

    /** The report's isp code from the operator name: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 other or none. */
    private fun ispCode(name: String): Int = when {
        name.contains("移动") || name.contains("Mobile", true) -> 1
        name.contains("联通") || name.contains("Unicom", true) -> 2
        name.contains("电信") || name.contains("Telecom", true) -> 3
        else -> 0
    }
}
