/*
 * Runs one job chosen by the type code and casts target and payload to the types that case needs,
 * so a mismatched object throws ClassCastException and an unknown code does nothing. The jobs are:
 * run a task and then signal a ConditionVariable, enable a view, run at a changed thread priority,
 * run under a NamedThreadFactory policy, exchange a WeChat login code for a token, and scroll a
 * color list.
 */
package openapi.tasks

import android.util.Log
import color.BaseColorList
import threading.NamedThreadFactory
import app.media.Logger
import app.qqshare.WeChatLoginHelper
import config.ExecutorConfig
import app.util2.AppUtils
import thirdparty.auth.WxLoginResult
import com.google.gson.Gson

class TaskRunnable(val type: Int, val target: Any?, var payload: Any?) : Runnable {
    /**
     * Builds the same object from arguments given in payload, target, type order.
     */
    constructor(payload: Any?, target: Any?, type: Int) : this(type, target, payload)

    override fun run() {
        val objExp = target
        val statement = payload
        
        when (type) {
            // The finally block opens the ConditionVariable even when the task throws, so a thread
            // waiting on it is always released.
            3 -> {
                try {
                    (statement as Runnable).run()
                } finally {
                    (objExp as android.os.ConditionVariable).open()
                }
            }
            4 -> {
                (statement as android.view.View).isEnabled = true
            }
            5 -> {
                android.os.Process.setThreadPriority(10)
                (statement as Runnable).run()
            }
            6 -> {
                val ctx = objExp as NamedThreadFactory
                if (ctx.daemon) {
                    val builder = android.os.StrictMode.ThreadPolicy.Builder()
                    android.os.StrictMode.setThreadPolicy(builder.detectNetwork().penaltyDeath().build())
                }
                try {
                    (statement as Runnable).run()
                } catch (e: Throwable) {
                    // Only a config kind of 23 logs the throwable and swallows it; any other kind
                    // rethrows it wrapped in a RuntimeException.
                    if ((ctx.options as ExecutorConfig).kind == 23) {
                         if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                            Log.e("GlideExecutor", "Request threw uncaught throwable", e)
                        }
                    } else {
                        throw RuntimeException("Request threw uncaught throwable", e)
                    }
                }
            }
            8 -> {
                val wxInst = objExp as WeChatLoginHelper
                try {
                    val url = java.net.URL("https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + wxInst.appId + "&secret=" + wxInst.appSecret + "&code=" + (statement as String?) + "&grant_type=authorization_code")
                    // A failure in the request, the parsing or fetchUserInfo goes to the catch
                    // block, which sends message 10000 to the helper's handler.
                    val jsonParse = Gson().fromJson(url.readText(), WxLoginResult::class.java)
                    WeChatLoginHelper.fetchUserInfo(wxInst, jsonParse)
                } catch (error: Exception) {
                    Logger.logErrorArgs("WXHelper", "get info failed", error)
                    wxInst.handler.sendEmptyMessage(10000)
                }
            }
            11 -> {
                val child = statement as android.view.View
                // Puts the child a third of the list width from the left edge: left 300 and width
                // 600 give 100. A result of zero or less leaves scrollX unchanged.
                val targetLeft = child.left - ((this.target as BaseColorList).width / 3)
                if (targetLeft > 0) {
                    val logSink = Logger.logger
                    AppUtils.logInfo("ColorPicker", "scroll to left:$targetLeft")
                    (this.target as BaseColorList).scrollX = targetLeft
                }
            }
        }
    }
}
