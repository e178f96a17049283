package openapi.tasks

// Kinds 0-2, 7, 10, 12-19 and the default branch of TaskRunnable, merged in by the shrinker from
// library code: the Alipay SDK's own code (0-2: tscenter data report, record upload, biz pay), the
// QQ open SDK's own code (7, 12-16: user-info request, auth dialog, Atta report, OpenConfig, serial
// executor), an SDK's own SharedPreferencesImpl writer (10), a library executor's task registry
// (17) and kotlinx-coroutines' own code (18, 19 and the default branch: LimitedDispatcher's
// worker). The program uses the real kotlinx-coroutines package (limited parallelism through
// CoroutineDispatcher.limitedParallelism, see CoroutineLauncher.reportContext) and the stand-ins
// for the Alipay and QQ SDKs (stubs/, app.qqshare.QQSdkHelper), so these stay out of the build
// (build/not-yet-built.txt, README). No caller constructs these kinds (callers: 4
// webdialog.ClickListener, 6 NamedThreadFactory, 8 glide.manager.r_2, 11
// adloader.LayoutChangeListener).

import android.content.Context
import android.util.Log
import auth.AuthAgent
import auth.CancelListener
import auth.CancelableDialog
import auth.DialogHandler
import app.core.ActivityHolderRef
import bridge.BizTask
import bridge.ResultListener
import bridge.SslErrorRequest
import coroutinectx.EmptyContext
import app.lambdas.ContextElement
import app.lambdas.CoroutineLauncher
import coroutines.TaskSink
import dialogs.TDialog
import dispatch.BoundedDispatcher
import http.HttpClient
import java.io.File
import app.qqshare.QQSdkHelper
import opensdk.HttpTask
import opensdk.NetUtils
import opensdk.OpenConfig
import opensdk.SerialExecutor
import prefs.PendingWrite
import prefs.PrefsStore
import qq.UserInfoRequest
import report.AttaEvent
import report.AttaReporter
import retry.RetryCounter
import scheduling.ScheduledTask
import sdk.GlobalConfig
import sdk.UserInfoCallback
import sdklog.SdkLog
import store.Callback
import threads.TaskRecord
import threads.TaskRegistry
import app.auth.UiListener
import app.util2.AppUtilKt
import utils.BizEventLog
import utils.RecordStore
import utils.RecordUploader
import app.util2.ResultKt
import app.media.Logger
import app.util2.AppUtils

/** Kind 10's constructor (the prefs writer's), moved with its branch. */
private class TaskRunnableLibraryCtors(type: Int, target: Any?, payload: Any?) {
    constructor(store: PrefsStore) : this(10, store, null)
}

private fun TaskRunnable.libraryKinds(p1: Any?) {
    val objExp = target
    val statement = payload
    when (type) {
            0 -> {
                try {
                    DecodedFrame.lastResult = (objExp as DecodedFrame).service.reportData(statement as com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest)
                } catch (e: Throwable) {
                    val res = com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult()
                    DecodedFrame.lastResult = res
                    res.success = false
                    
                    val w = java.io.StringWriter()
                    val pw = java.io.PrintWriter(w)
                    e.printStackTrace(pw)
                    val stackTrace = w.toString()
                    res.resultCode = "static data rpc upload error, $stackTrace"
                    
                    val sw = java.io.StringWriter()
                    e.printStackTrace(java.io.PrintWriter(sw))
                    val errorMsg = sw.toString()
                }
            }
            1 -> {
                if (android.text.TextUtils.isEmpty(statement as String?) || RecordUploader.upload(objExp as Context, statement as String)) {
                    var count = 0
                    while (count < 4) {
                        val ctx = objExp as Context?
                        var ret: String? = null
                        synchronized(RecordStore::class.java) {
                            ResultKt.debug("RecordPref", "stat peek")
                            if (ctx != null) {
                                val inst = RecordStore.open(ctx)
                                val mapTyped = inst.records as java.util.LinkedHashMap<*, *>
                                if (!mapTyped.isEmpty()) {
                                    try {
                                        val entry = mapTyped.entries.iterator().next().value
                                        ret = entry as String
                                    } catch (e: Throwable) {
                                        ResultKt.error(e)
                                    }
                                }
                            }
                        }
                        
                        if (android.text.TextUtils.isEmpty(ret) || !RecordUploader.upload(objExp as Context, ret!!)) {
                            break
                        }
                        count += 1
                    }
                }
            }
            2 -> {
                val ctx = objExp as BizTask
                val bizContext = ctx.bizContext
                if (bizContext != null && !bizContext.activityCreated) {
                    BizEventLog.logError(bizContext, "biz", "ErrActNotCreated", "")
                    if (GlobalConfig.getInstance().fallbackEnabled) {
                        ctx.bizContext.handled = true
                        val activity = com.bumptech.glide.e_2.a() 
                        ((statement as Callback) as ResultListener).onResult(activity)
                    }
                }
            }
            7 -> {
                val logSink = Logger.logger
                AppUtils.logInfo("QQHelper", "start request user info")
                val inst = objExp as QQSdkHelper
                val data = statement as UserInfoRequest
                
                val listener = inst.userInfoListener
                val params = data.params()
                
                val callback = UserInfoCallback(data, listener)
                val token = data.token
                val appContext = AppUtilKt.appContext
                
                val worker = HttpTask(token, appContext, "user/get_simple_userinfo", params, "GET", callback)
                worker.run()
            }
            10 -> {
                val mapReq = statement as PendingWrite?
                if (mapReq != null) {
                    try {
                        val ctx = objExp as PrefsStore
                        val sendFile = File(ctx.file.getPath() + ".tmp")
                        val fos = PrefsStore.openOutput(sendFile)
                        if (fos != null) {
                            AppUtils.writeMapToFile(mapReq.values, fos)
                            try {
                                fos.getFD().sync()
                            } catch (e: Exception) {
                                Logger.logErrorArgs("SharedPreferencesImpl", "error:", e)
                            }
                            fos.close()
                            if (ctx.file.exists()) ctx.file.delete()
                            sendFile.renameTo(ctx.file)
                            ctx.file.getPath()
                            val mode = ctx.mode
                            val lock = PrefsStore.LOCK
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
            12 -> {
                val secureLoaded = com.tencent.open.web.security.JniInterface.a
                if (secureLoaded) {
                    val act = statement as android.app.Activity
                    val req = objExp as SslErrorRequest
                    val appId = req.url as String
                    val listener = req.listener as UiListener
                    val agent = req.agent as AuthAgent
                    val agentName = AuthAgent.NAME
                    val token = agent.token
                    val cancelable = CancelableDialog(act, android.R.style.Theme_Translucent_NoTitleBar)
                    cancelable.finished = false
                    cancelable.startTime = 0
                    cancelable.timeout = 30000
                    cancelable.hostContext = act
                    cancelable.url = appId
                    val tokenAppId = token.appId
                    cancelable.cancelListener = CancelListener(cancelable, appId, listener)
                    cancelable.handler = DialogHandler(cancelable, cancelable.cancelListener, act.mainLooper, 0)
                    cancelable.listener = listener
                    cancelable.action = "action_login"
                    cancelable.retryCounter = RetryCounter(20, 0)
                    cancelable.getWindow().setSoftInputMode(32)
                    if (!act.isFinishing) cancelable.show()
                } else {
                    SdkLog.logDebug("openSDK_LOG.AuthAgent", "OpenUi, secure so load failed, goto download QQ.")
                    val current = TDialog.CURRENT
                    val act = statement as android.app.Activity
                    val reqObj = objExp as SslErrorRequest
                    val agentName = AuthAgent.NAME
                    val strExt = (reqObj.agent as AuthAgent).buildUrl()
                    val listener = reqObj.listener as UiListener
                    val strict = (reqObj.agent as AuthAgent).token
                    val tdialog = TDialog(act, strExt, listener, strict)
                    if (!act.isFinishing) tdialog.show()
                }
            }
            13 -> {
                val timeout = statement as String?
                val dialog = objExp as CancelableDialog
                SdkLog.logInfo("openSDK_LOG.AuthDialog", "-->timeoutUrl: $timeout | mRetryUrl: ${dialog.retryUrl}")
                if (statement as String == dialog.retryUrl) {
                    dialog.cancelListener.onError(ActivityHolderRef(9002, "请求页面超时，请稍后重试！", dialog.retryUrl))
                    dialog.dismiss()
                }
            }
            14 -> {
                 val task = objExp as AttaReporter
                 task.pending.add(statement as AttaEvent)
                 val context = AppUtilKt.appContext
                 val net_connected = NetUtils.isNetworkAvailable(context)
                 if (!net_connected) {
                     SdkLog.logWarn("AttaReporter", "attaReport net disconnect, ${statement as AttaEvent}")
                 } else {
                     try {
                         AttaReporter.flush(task)
                     } catch (e: Exception) {
                         SdkLog.logError("AttaReporter", "Exception", e)
                     }
                 }
            }
            15 -> {
                try {
                    val response = HttpClient.getInstance()
                        .request("https://cgi.connect.qq.com/qqconnectopen/openapi/policy_conf", statement as Map<*, *>?)
                    val body = response.body()
                    SdkLog.logWarn("openSDK_LOG.OpenConfig", "update: get config statusCode " + response.statusCode())
                    val json = NetUtils.parseJson(body)
                    OpenConfig.apply(objExp as OpenConfig, json)
                } catch (e: Exception) {
                    SdkLog.logError("openSDK_LOG.OpenConfig", "get config error ", e)
                }
                (objExp as OpenConfig).updateState = 0
            }
            16 -> {
                try {
                    (statement as Runnable).run()
                } finally {
                    (objExp as SerialExecutor).scheduleNext()
                }
            }
            17 -> {
                val map = TaskRegistry.RUNNING
                synchronized(map) {
                    map.remove(statement as Runnable?)
                }
                TaskRegistry.release(objExp as TaskRecord)
            }
            18 -> {
                (objExp as TaskSink).accept(statement as ContextElement)
            }
            19 -> {
                (statement as TaskSink).acceptTask(objExp as ScheduledTask)
            }

            else -> {
                var count = 0
                var dispatcher: BoundedDispatcher
                do {
                    try {
                        (payload as Runnable).run()
                    } catch (e: Throwable) {
                        CoroutineLauncher.handleException(EmptyContext.INSTANCE, e)
                    }
                    dispatcher = objExp as BoundedDispatcher
                    val workers = BoundedDispatcher.RUNNING_WORKERS
                    // Keep running queued tasks on this worker until none are left
                    val next = dispatcher.pollTask() ?: return
                    payload = next
                } while (++count < 16 || !dispatcher.dispatcher.isDispatchNeeded(dispatcher))
                // After 16 tasks, hand the worker back to the dispatcher when it asks for it
                dispatcher.dispatcher.dispatch(dispatcher, this)
            }
    }
}
