package app.dispatch

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.SystemClock
import com.bumptech.glide.RequestManager
import com.tencent.connect.common.AssistActivity
import helpers.ExecutorHolder
import http.HttpClient
import refqueue.ReferenceCleaner
import refqueue.TrackedReference
import sdkdialog.BaseDialog
import sdklog.SdkLog
import sdkutils.SdkConfig
import sdkutils.SdkUtil
import sdkutils.TaskHolder
import util.ContextHolder
import util.ErrorCodes
import webdialog.AuthActivity2
import webdialog.OwnerRef
import webview.WebPageDialog
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import org.json.JSONException
import com.synonex.videoinspector.view.SwitchButton
import widget.ImageSizeLoader

/**
 * Kinds 1, 15, 16, 17, 18, 19 and 20 of DispatchTask, merged in by the shrinker from the QQ SDK's
 * own code (kinds 2 and 3 from Glide's own code, the else branch from xCrash's own code); the
 * program uses the real QQ SDK, Glide and xCrash packages, so these stay out of the build
 * (build/not-yet-built.txt, README). Kind 12 is the SwitchButton widget library's own pending-drag
 * animation (com.suke.widget.SwitchButton); the tree's view.SwitchButton is a rewrite that never
 * posts it.
 */
@Suppress("unused")
private fun DispatchTask.libraryKinds() {
    val context: Any? = target
    when (kind) {
            12 -> {
                val switchButton = context as SwitchButton
                // Only starts when no animation state is active and animation is enabled. A
                // running animator is cancelled first so the two do not overlap.
                if (switchButton.animateState == 0 && switchButton.animateState == 0 && switchButton.canAnimate) {
                    if (switchButton.valueAnimator.isRunning()) {
                        switchButton.valueAnimator.cancel()
                    }
                    switchButton.animateState = 1
                    // Both end states start as copies of the current view state. Only afterState
                    // is then moved toward the checked or unchecked look.
                    ImageSizeLoader.copy(switchButton.beforeState, switchButton.viewState)
                    ImageSizeLoader.copy(switchButton.afterState, switchButton.viewState)
                    if (switchButton.isChecked()) {
                        switchButton.afterState.color = switchButton.checkedColor
                        switchButton.afterState.buttonX = switchButton.checkedButtonX
                        switchButton.afterState.indicatorColor = switchButton.checkedColor
                    } else {
                        switchButton.afterState.color = switchButton.uncheckedColor
                        switchButton.afterState.buttonX = switchButton.uncheckedButtonX
                        switchButton.afterState.radius = switchButton.defaultRadius
                    }
                    switchButton.valueAnimator.start()
                }
                return
            }

            1 -> {
                val activity = context as AuthActivity2
                activity.activity.finish()
                return
            }

            3 -> {
                val cleaner = context as ReferenceCleaner
                // This loop never returns, so this kind occupies its thread for good.
                // ReferenceQueue.remove() blocks until a reference is enqueued. Anything other
                // than a TrackedReference throws ClassCastException out of the loop.
                while (true) {
                    try {
                        val job = cleaner.queue.remove() as TrackedReference
                        cleaner.cleanUp(job)
                    } catch (e: InterruptedException) {
                        // Re-asserts the interrupt flag that the caught exception cleared.
                        Thread.currentThread().interrupt()
                    }
                }
            }

            18 -> {
                try {
                    // Any exception from the cast or from dismiss() is logged and swallowed.
                    val dialog = context as Dialog
                    dialog.dismiss()
                } catch (e: Exception) {
                    SdkLog.error("openSDK_LOG.DialogUtils", "dismiss dialog exception", e)
                }
                return
            }

            15 -> {
                // Target is an OwnerRef whose owner must be the WebPageDialog to reload.
                val dialog = (context as OwnerRef).owner as WebPageDialog
                dialog.webView.loadUrl(dialog.url)
                return
            }

            2 -> {
                val encoder = context as RequestManager
                encoder.c.d(encoder)
                return
            }

            17 -> {
                // The window, decor and first child are each null-checked. The padding is cleared
                // only when all three exist.
                val window = (context as BaseDialog).getWindow()
                if (window != null) {
                    val decor = window.getDecorView()
                    if (decor != null) {
                        val root = (decor as ViewGroup).getChildAt(0)
                        if (root != null) {
                            root.setPadding(0, 0, 0, 0)
                        }
                    }
                }
                return
            }

            16 -> {
                SdkLog.info("openSDK_LOG.AssistActivity", "onActivityResult finish delay")
                (context as AssistActivity).finish()
                return
            }

            19 -> {
                try {
                    val holder = context as ExecutorHolder
                    val fields = holder.collectParams()
                    if (fields != null) {
                        val tag = "openSDK_LOG.ReportManager"
                        val message = "-->doReportVia, params: $fields"
                        SdkLog.debug(tag, message)
                        // Two tries by default. A non-zero "Common_HttpRetryCount" replaces this,
                        // and a value of 1 or less means a single try.
                        var retries = 2
                        val maxRetry = SdkConfig.getInstance(ContextHolder.context, null).getInt("Common_HttpRetryCount")
                        if (maxRetry != 0) {
                            retries = maxRetry
                        }
                        var start = SystemClock.elapsedRealtime()
                        var requestSize = 0L
                        var responseSize = 0L

                        var tries = 0
                        var lastCode = 0
                        var uploadOk = false
                        while (true) {
                            tries = (tries + 1)
                            try {
                                val resp = HttpClient.getInstance()
                                    .post("https://appsupport.qq.com/cgi-bin/appstage/mstats_batch_report", fields)
                                val log = "openSDK_LOG.ReportManager"
                                val code = resp.statusCode()
                                val statusMessage = "-->reportVia: statusCode $code"
                                SdkLog.info(log, statusMessage)
                                val result = SdkUtil.parseJson(resp.body())
                                requestSize = resp.requestSize()
                                responseSize = resp.responseSize()
                                // A non-200 status ends the loop with no further tries and records
                                // the status as lastCode.
                                if (resp.statusCode() != 200) {
                                    lastCode = resp.statusCode()
                                    break
                                }
                                try {
                                    val ret = result.getInt("ret")
                                    if (ret == 0) {
                                        uploadOk = true
                                        break
                                    }
                                } catch (e: JSONException) {
                                    // a missing "ret" falls through to the response size check
                                }
                                // A 200 reply without ret == 0 still counts as uploaded when the
                                // response body size is non-zero. Otherwise it is retried while
                                // tries < retries.
                                if (responseSize != 0L) {
                                    uploadOk = true
                                    break
                                }
                            } catch (e: SocketTimeoutException) {
                                // After a timeout the trace start is reset, so the reported time
                                // covers only the last attempt.
                                start = SystemClock.elapsedRealtime()
                                lastCode = -8
                                requestSize = 0L
                                responseSize = 0L
                            } catch (e: JSONException) {
                                lastCode = -4
                                requestSize = 0L
                                responseSize = 0L
                            } catch (e: IOException) {
                                lastCode = ErrorCodes.fromIOException(e)
                                requestSize = 0L
                                responseSize = 0L
                            } catch (e: Exception) {
                                requestSize = 0L
                                lastCode = -6
                                // Any other exception forces tries up to retries, so the loop
                                // stops after this attempt with code -6.
                                tries = retries
                                responseSize = 0L
                            }
                            if (tries < retries) {
                                continue
                            }
                            break
                        }
                        ExecutorHolder.reportTrace("mapp_apptrace_sdk", start, requestSize, responseSize, lastCode, null)
                        // Items are cleared whether or not the upload succeeded, so failed items
                        // are not sent again from here.
                        holder.reportItems.clear()
                        SdkLog.info("openSDK_LOG.ReportManager", "-->doReportVia, uploadSuccess: $uploadOk resultCode: $lastCode")
                    }
                } catch (e: Exception) {
                    SdkLog.error("openSDK_LOG.ReportManager", "-->doReportVia, exception in serial executor.", e)
                }
                return
            }

            20 -> {
                SdkLog.verbose("AsynLoadImg", "saveFileRunnable:")
                val task = context as TaskHolder
                // The cache file name comes from the URL key, so the same URL reuses the same
                // file. cacheDir is joined by plain concatenation and must end with a path
                // separator.
                val digest = SdkUtil.toFileKey(task.url)
                val fileName = "share_qq_$digest.jpg"
                val full = TaskHolder.cacheDir + fileName
                val saveFile = File(full)
                val reply = task.handler.obtainMessage()
                // A cached file answers at once with arg1 = 0 and the path in obj, without
                // downloading.
                if (saveFile.exists()) {
                    reply.arg1 = 0
                    reply.obj = full
                    val log = "AsynLoadImg"
                    val millis = System.currentTimeMillis() - task.startTime
                    val tag = StringBuilder("file exists: time:").append(millis)
                    val message = tag.toString()
                    SdkLog.verbose(log, message)
                } else {
                    val target = task.url
                    SdkLog.verbose("AsynLoadImg", "getbitmap:$target")
                    var bmp: Bitmap? = null
                    try {
                        val url = URL(target)
                        val conn = url.openConnection() as HttpURLConnection
                        conn.setDoInput(true)
                        conn.connect()
                        val stream = conn.getInputStream()
                        bmp = BitmapFactory.decodeStream(stream)
                        stream.close()
                        val log = "AsynLoadImg"
                        val message = "image download finished.$target"
                        SdkLog.verbose(log, message)
                    } catch (e: OutOfMemoryError) {
                        e.printStackTrace()
                        SdkLog.verbose("AsynLoadImg", "getbitmap bmp fail---")
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SdkLog.verbose("AsynLoadImg", "getbitmap bmp fail---")
                    }
                    if (bmp != null) {
                        val folderPath = TaskHolder.cacheDir
                        var out: BufferedOutputStream? = null
                        var success = false
                        try {
                            val folder = File(folderPath)
                            if (!folder.exists()) {
                                // mkdir() creates only the last folder, so the parent directories
                                // must already exist.
                                folder.mkdir()
                            }
                            val name = fileName
                            val path = folderPath + name
                            val log = "AsynLoadImg"
                            val message = "saveFile:$name"
                            SdkLog.verbose(log, message)
                            val file = File(path)
                            out = BufferedOutputStream(FileOutputStream(file))
                            // JPEG at quality 80. Success is set only after the flush returns, so
                            // a write error reports arg1 = 1.
                            bmp.compress(Bitmap.CompressFormat.JPEG, 80, out)
                            out.flush()
                            success = true
                        } catch (e: IOException) {
                            e.printStackTrace()
                            SdkLog.error("AsynLoadImg", "saveFile bmp fail---", e)
                        } finally {
                            if (out != null) {
                                try {
                                    out.close()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        if (success) {
                            reply.arg1 = 0
                            reply.obj = full
                        } else {
                            // On failure obj is left unset. Receivers must check arg1 (0 = path in
                            // obj, 1 = failed) before reading obj.
                            reply.arg1 = 1
                        }
                    } else {
                        val log = "AsynLoadImg"
                        SdkLog.verbose(log, "saveFileRunnable:get bmp fail---")
                        reply.arg1 = 1
                    }
                    val log = "AsynLoadImg"
                    val delta = System.currentTimeMillis() - task.startTime
                    val tag = StringBuilder("file not exists: download time:").append(delta)
                    val message = tag.toString()
                    SdkLog.verbose(log, message)
                }
                // A reply is sent on every path, whether the file was cached, saved or failed.
                task.handler.sendMessage(reply)
                return
            }

            else -> {
                val crash = context as xcrash.g_2
                crash.c()
            }
    }
}
