/*
 * Tracks how many times each function has been used, keeping the count in AppSettings under
 * "func_exp_times" plus the function name. When no local value exists it fetches the count from
 * the server. recordFuncUsage raises the local count first and then reports it through
 * FuncUseMarker. The companion also collects Uris from an Intent, checks photo picker support and
 * opens ContentBrowserActivity from the current activity.
 */
package app.membership2

import android.content.Intent
import android.net.Uri
import android.os.Build
import app.account.AccountManager
import app.media.ActivityStack
import app.media.Logger
import app.network.ApiException
import app.network.AppConfig
import app.network.Response
import app.prefs.AppSettings
import app.upgrade.ErrorHandler
import com.synonex.videoinspector.contentbrowser.ContentBrowserActivity
import android.os.ext.SdkExtensions
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import oaid.OaidHelper
import app.membership2.FuncUsedRecord

class FuncUsageRepo {
    suspend fun fetchUsedTimes(funcName: String): Int {
        val prefs = AppSettings.prefs
        val key = "func_exp_times$funcName"
        // -1 marks a missing entry, so any stored count of 0 or more returns without a request.
        // Otherwise the count is synced with usedTimes 0 and the server's answer is cached, so
        // later calls stay local; a failed response throws and caches nothing.
        val i = prefs.getInt(key, -1)
        Logger.logInfo("FuncExp", "${funcName} times:$i")
        if(i > -1) return i
        val data = FuncUsedRecord(
            AccountManager.userId(),
            0,
            funcName,
            OaidHelper.getOaid()
        ).toJson()
        Logger.logInfo("FuncExp", "sync data:$data")
        val resp = AppConfig.CoroutineApi.post {
            url("/func_used/sync")
            setBody(TextContent(data, ContentType.Application.Json))
        }.body<Response<Int>>()
        if(!resp.isSuccess()) {
            throw ApiException(resp.code, resp.message)
        }
        val result = resp.data ?: throw IllegalStateException("return data permit no null")
        Logger.logInfo("FuncExp", "$funcName remote used times:$result")
        prefs.putInt(key, result)
        return result
    }

    /**
     * Free uses of [funcName] left. The free allowance is nowhere in the code, so none is granted:
     * each use goes through the ad unlock or a purchase (README).
     */
    suspend fun getRemainingCount(funcName: String): Int = FREE_USES - fetchUsedTimes(funcName)

    /**
     * Reads through the DEFAULT instance; true once the stored or synced count for
     * "video_single_purchase" is above zero.
     */
    suspend fun isSinglePurchased(): Boolean = DEFAULT.fetchUsedTimes("video_single_purchase") > 0

    companion object {
        /**
         * With this at 0, getRemainingCount is never positive: 2 recorded uses give -2.
         */
        private const val FREE_USES = 0

        @JvmField
        val DEFAULT = FuncUsageRepo()

        @JvmField
        val SHARED = FuncUsageRepo()

        @JvmStatic
        fun getUrisFromIntent(intent: Intent): List<Uri> {
            // The LinkedHashSet drops a Uri that appears both as data and among the clip items,
            // and keeps first-seen order.
            val list = LinkedHashSet<Uri>()
            val uri = intent.getData()
            if (uri != null) {
                list.add(uri)
            }

            val clipData = intent.getClipData()
            if (clipData == null && list.isEmpty()) {
                return emptyList()
            }
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    val item = clipData.getItemAt(i)
                    val uri2 = item.uri
                    if (uri2 != null) {
                        list.add(uri2)
                    }
                }
            }
            return ArrayList(list)
        }

        @JvmStatic
        fun supportsPhotoPicker(): Boolean {
            val i = Build.VERSION.SDK_INT
            // API 33 and up always qualifies; on API 30 to 32 the extension level for API 30 must
            // be at least 2.
            return i >= 33 || i >= 30 && SdkExtensions.getExtensionVersion(30) >= 2
        }

        @JvmStatic
        fun recordFuncUsage(funcName: String) {
            //increase func used times
            val p = AppSettings.prefs
            // Defaults to 0 here rather than -1, so a function that was never fetched starts at 1.
            // The stored value then keeps fetchUsedTimes from syncing.
            var i = p.getInt("func_exp_times$funcName",0)
            ++i
            Logger.logInfo("FuncExp", "$funcName lastUsedTimes:$i")
            p.putInt("func_exp_times$funcName", i)
            //send record to server
            GlobalScope.launch(
                Dispatchers.IO + ErrorHandler(funcName)) { FuncUseMarker.mark(funcName, i, "func_exp_times$funcName") }
        }

        @JvmStatic
        fun openAlbumPicker() {
            val activity = ActivityStack.currentActivity ?: run {
                Logger.logError("AlbumListView", "no current activity")
                return
            }
            Intent(activity, ContentBrowserActivity::class.java).apply {
                putExtra("doneText", "选择")
                addFlags(0x2000000)
                activity.startActivity(this)
            }
        }
    }
}
