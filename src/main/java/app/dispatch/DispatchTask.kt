package app.dispatch

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Process
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import animation.MediaCallback
import app.animation.RangeSlot
import appstate.AppGlobals
import app.artwork.ActionLambda
import app.artwork.ArtworkClickHandler
import artworkui.ArtworkStore
import app.artwork.BooleanCallbackImpl
import app.artwork.CaseClickHandler
import app.artwork.ClickHandler
import app.artwork.DelayedPreviewJob
import app.artwork.LiveDataObserver
import app.artwork.ObserverCallbackAdapter
import com.bumptech.glide.RequestManager
import com.synonex.videoinspector.artwork.ArtWorkViewModel
import com.synonex.videoinspector.artwork.ArtworkMainFragment
import com.synonex.videoinspector.quateto.QuateToActivity
import com.synonex.videoinspector.quateto.attr.aspectratio.ScrollTextView
import com.synonex.videoinspector.view.SwitchButton
import com.synonex.videoinspector.xpopup.core.AttachPopupView
import com.synonex.videoinspector.xpopup.core.BasePopupView
import com.tencent.connect.common.AssistActivity
import flowinternal.NullSurrogate
import helpers.ExecutorHolder
import helpers.SizeFitter
import app.home.SwitchLambda
import http.HttpClient
import imagecache.GlRenderer
import app.lambdas.CoroutineLauncher
import app.media.Logger
import app.media.ScreenUtils
import network.NetworkMonitor
import app.dialog.OptionListDialog
import popuputil.ViewFinder
import refqueue.ReferenceCleaner
import refqueue.TrackedReference
import sdkdialog.BaseDialog
import sdklog.SdkLog
import sdkutils.SdkConfig
import sdkutils.SdkUtil
import sdkutils.TaskHolder
import stateflow.StateValueFlow
import statusbar.StatusBarUtils
import core.EventBus
import tasks.IdleTask
import app.util2.AppUtils
import util.ContextHolder
import util.ErrorCodes
import webdialog.AuthActivity2
import webdialog.OwnerRef
import webview.WebPageDialog
import widget.ImageSizeLoader
import worker.BackgroundWorker
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.NetworkInterface
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URL
import org.json.JSONException

/**
 * Runs one of several unrelated actions chosen by kind. Target must be the type that kind casts it
 * to, or run() throws ClassCastException. Any kind not listed falls to the else branch, which
 * casts target to g_2 and calls c().
 */
class DispatchTask(
    val kind: Int,
    val target: Any?,
) : Runnable {
    override fun run() {
        val context: Any? = target
        when (kind) {
            21 -> {
                val task = context as IdleTask
                // The idle handler is removed before running, so the queue does not call it a
                // second time.
                IdleTask.messageQueue?.let { queue -> queue.removeIdleHandler(task) }
                task.runnable.run()
                // The runnable is removed only after it finishes. If it throws, it stays in
                // pendingTasks. The lock is the collection itself, and other access must take the
                // same monitor.
                synchronized(EventBus.pendingTasks) {
                    EventBus.pendingTasks.remove(task.runnable)
                }
                return
            }

            5 -> {
                val dialog = context as OptionListDialog
                dialog.dismissSafely()
                return
            }

            6 -> {
                val activity = context as QuateToActivity
                val h = activity.binding
                h.playerFrame.setVisibility(0)
                val player = activity.binding.playView
                val panel = activity.binding.playerArea
                // The player is sized to fit the counters' frames inside the current panel width
                // and height.
                val size = SizeFitter.fit(activity.counters, panel.width, panel.height)
                val lp = player.getLayoutParams()
                // getLayoutParams() may return null before the view is attached. This fails the
                // same way a Kotlin non-null cast would.
                if (lp == null) {
                    throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                }
                lp.width = size.width
                lp.height = size.height
                player.setLayoutParams(lp)
                AppUtils.logInfo("QuateToPage", "player dimension:$size")
                player.setOpaque(false)
                player.frameList = activity.pictures2
                player.seekBar = null
                player.setEventListener(BooleanCallbackImpl(activity, 1))
                com.bumptech.glide.d_2.o(panel, SwitchLambda(7, activity, player))
                activity.binding.playerArea.setVisibility(0)
                return
            }

            13 -> {
                return
            }

            1 -> {
                val activity = context as AuthActivity2
                activity.activity.finish()
                return
            }

            4 -> {
                val fragment = context as ArtworkMainFragment
                val h2 = fragment.binding
                val player = h2.playView
                // One height drives the player size, the container height and the icon offset, so
                // these three stay in step.
                val ph = fragment.computeMinHeight()
                fragment.applyPlayerSize(
                    player,
                    SizeFitter.fit(ArtworkStore.bitrateCache, ScreenUtils.getScreenSize(player.context).x, ph),
                    ph
                )
                // The non-opaque player and the visible background are both applied only for
                // type() == 0.
                if (ArtworkStore.bitrateCache.type() == 0) {
                    fragment.playerListener.owner.binding.playView.setOpaque(false)
                }
                val container = h2.playerContainer
                val lp = container.getLayoutParams()
                if (lp == null) {
                    throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                }
                lp.height = ph
                container.setLayoutParams(lp)
                player.prepare(ArtworkStore.bitrateCache, ArtworkStore.frameInfoList, h2.progressView)
                val icon = h2.playIcon
                // Centres the play icon vertically in the player area. For a height of 600 and an
                // icon of 80 this gives 260. An icon not yet laid out has height 0 and lands at
                // half the height.
                val translationY = (ph - icon.getHeight()).toFloat() / 2.0f
                val tag = "ArtworkMainFragment"
                val message = "player icon tranY:$translationY"
                AppUtils.logInfo(tag, message)
                icon.setTranslationY(translationY)
                player.setEventListener(BooleanCallbackImpl(icon, 0))
                player.setSpeedInspectListener(h2.speedSeekBar)
                com.bumptech.glide.d_2.o(
                    h2.playerContainer,
                    ClickHandler(0, fragment, player)
                )
                if (ArtworkStore.bitrateCache.type() == 0) {
                    fragment.playerListener.owner.binding.playerBackground.setVisibility(0)
                }
                h2.playerContainer.setVisibility(0)
                h2.controlPanel.setVisibility(0)
                com.bumptech.glide.d_2.o(
                    fragment.titleBarBinding.startButton,
                    ArtworkClickHandler(fragment, 1)
                )
                com.bumptech.glide.d_2.o(
                    fragment.titleBarBinding.endButton,
                    ArtworkClickHandler(fragment, 2)
                )
                val name = fragment.titleBarBinding.titleText
                name.setText(AppGlobals.instance.title)
                StatusBarUtils.applyImmersive(fragment)
                StatusBarUtils.setBarAlpha(fragment, 1.0f)
                val scrollBar = h2.speedSeekBar
                scrollBar.observeSpeed(
                    fragment,
                    LiveDataObserver(1, fragment)
                )
                val model = fragment.hostActivity.viewModelLazy.value as ArtWorkViewModel
                val liveData = model.artworkLiveData
                val observer = ArtworkClickHandler(fragment, 3)
                liveData.observe(
                    fragment,
                    ObserverCallbackAdapter(0, observer)
                )
                val b0 = h2.headButton
                val b1 = h2.reverseButton
                val b2 = h2.headReverseButton
                val arrTag = arrayOf<TextView>(b0, b1, b2)
                val b0Tag = "head"
                com.bumptech.glide.d_2.o(
                    b0,
                    CaseClickHandler(
                        fragment,
                        b0Tag,
                        arrTag,
                        b0,
                        0
                    )
                )
                val tabName = "reverse"
                com.bumptech.glide.d_2.o(
                    b1,
                    CaseClickHandler(
                        fragment,
                        tabName,
                        arrTag,
                        b1,
                        0
                    )
                )
                val label = "head_reverse"
                com.bumptech.glide.d_2.o(
                    b2,
                    CaseClickHandler(
                        fragment,
                        label,
                        arrTag,
                        b2,
                        0
                    )
                )
                // Clears selection on all three case buttons, then selects "head" as the starting
                // case.
                var index = 0
                while (true) {
                    if (index >= 3) {
                        b0.setSelected(true)
                        break
                    }
                    arrTag[index].setSelected(false)
                    index++
                }

                val initial: Any? = 0.0f
                // The flow starts at speed 0.0. A null initial would be stored as
                // NullSurrogate.NULL.
                val speedFlow = StateValueFlow(initial ?: NullSurrogate.NULL)
                val sb = h2.speedSeekBar
                sb.observeSpeed(
                    fragment,
                    LiveDataObserver(0, speedFlow)
                )
                val scope =
                    fragment.lifecycleScope
                // The preview job runs in the fragment's lifecycle scope and reads speed changes
                // through speedFlow.
                CoroutineLauncher.launch(
                    scope,
                    null,
                    DelayedPreviewJob(speedFlow, fragment, null),
                    3
                )

                val scrollRanges = h2.scrollView
                val rangeBar = sb
                scrollRanges.setOnOverScrollListener(
                    androidx.core.view.inputmethod.a_2(8, rangeBar)
                )
                val btn = h2.actionButton
                com.bumptech.glide.d_2.o(btn, ClickHandler(2, fragment, btn))
                val sharePlayer = h2.playView
                val shareBtn = h2.shareButton
                com.bumptech.glide.d_2.o(
                    shareBtn,
                    ActionLambda(0, fragment, sharePlayer, shareBtn)
                )
                return
            }

            0 -> {
                // Failures while rendering, including a bad cast, go to ErrorReporter instead of
                // the calling thread.
                try {
                    val renderer = context as GlRenderer
                    GlRenderer.renderFrame(renderer)
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                }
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

            14 -> {
                val popup = context as BasePopupView
                // Nothing happens without popupInfo, without a shadow background, or for
                // attach-style popups.
                val hasBg = popup.popupInfo ?: return
                val shadow = hasBg.hasShadowBg
                if (!shadow) return
                val isAttach = popup is AttachPopupView
                if (isAttach) return
                var focused: EditText? = null
                val fields = java.util.ArrayList<EditText>()
                ViewFinder.findEditTexts(fields, popup)
                for (i in 0 until fields.size) {
                    if (fields[i].isFocused()) {
                        focused = fields[i]
                        break
                    }
                }
                val contentH = popup.getPopupContentView().getHeight()
                val contentW = popup.getPopupContentView().getWidth()
                if (popup.getPopupImplView() != null) {
                    Math.min(contentH, popup.getPopupImplView().getMeasuredHeight())
                    Math.min(contentW, popup.getPopupImplView().getMeasuredWidth())
                }
                popup.getMeasuredHeight()
                if (focused != null) {
                    focused.getLocationInWindow(IntArray(2))
                    focused.getMeasuredHeight()
                }
                // Slides the content back to its resting position over 180 ms.
                popup.getPopupContentView().animate().translationY(0.0f).setDuration(180).setInterpolator(LinearOutSlowInInterpolator()).start()
                return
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

            7 -> {
                val scrollView = context as ScrollTextView
                val msg = "first layout start scroll:${scrollView.scrollCycles}"
                AppUtils.logInfo("ScrollTextView", msg)
                // Scrolling is scheduled only when no cycles have run yet.
                if (scrollView.scrollCycles == 0) {
                    scrollView.scheduleScroll()
                }
                return
            }

            10 -> {
                // Sets the calling thread to the default priority (0) before the pending work
                // runs.
                Process.setThreadPriority(0)
                val worker = context as BackgroundWorker
                // Work runs while holding the worker's monitor, so it does not overlap other code
                // that locks the same worker.
                synchronized(worker) {
                    worker.processPending()
                }
                return
            }

            16 -> {
                SdkLog.info("openSDK_LOG.AssistActivity", "onActivityResult finish delay")
                (context as AssistActivity).finish()
                return
            }

            // With a null context the previous networkInfo is kept, not cleared.
            9 -> {
                val ctx = context as Context?
                if (ctx != null) {
                    AppUtils.networkInfo = AppUtils.getNetworkInfo(ctx)
                }
                try {
                    val list = NetworkInterface.getNetworkInterfaces()
                    // Looks up the first non-loopback address; the result itself is not used.
                    search@ while (list.hasMoreElements()) {
                        val nif = list.nextElement()
                        val addrs = nif.getInetAddresses()
                        while (addrs.hasMoreElements()) {
                            val addr = addrs.nextElement()
                            val loop = addr.isLoopbackAddress()
                            if (!loop) {
                                addr.getHostAddress()
                                break@search
                            }
                        }
                    }
                } catch (e: SocketException) {
                    Logger.logError("NetworkUtils getLocalIpAddress:", e.toString())
                }
                // Target is cast to Context? here as well, so a non-Context target throws even
                // when the earlier null check skipped it.
                val connected = NetworkMonitor.checkConnected(context as Context?)
                if (connected) {
                    NetworkMonitor.lastState = null
                    NetworkMonitor.retryCount = 0
                    NetworkMonitor.retryTask = null
                } else if (NetworkMonitor.retryTask == null) {
                    // The retry task's target is this kind-9 task, so kind 8 reads the Context
                    // from outer.target. A retry is only scheduled when retryTask is null, so at
                    // most one retry chain is pending at a time.
                    val retryTask = DispatchTask(8, this)
                    NetworkMonitor.retryTask = retryTask
                    val idx = NetworkMonitor.retryCount
                    // Delay is 5000 ms plus 5000 ms per recorded retry. A retryCount of 0 gives
                    // 5000 ms, and 2 gives 15000 ms.
                    val unit = if (idx <= 0) 0 else idx * 5000
                    val delay = 5000 + unit
                    EventBus.postDelayed(retryTask, delay.toLong(), 1)
                }
                val info = AppUtils.networkInfo
                if (info != null) {
                    // && binds tighter than ||, so this is "connected, or available and
                    // connecting".
                    val online = info.isConnected() || info.isAvailable() && info.isConnectedOrConnecting()
                    val tag = "NetworkUtils"
                    val message = "onNetConnectChanged:$online"
                    AppUtils.logInfo(tag, message)
                } else {
                    val tag = "NetworkUtils"
                    val message = "onNetConnectChanged:"
                    AppUtils.logInfo(tag, message)
                }
                return
            }

            11 -> {
                val processor = context as MediaCallback
                synchronized(processor) {
                    // Each slot is applied and then returned to the pool. An item must not be
                    // touched after release().
                    for (idx in 0 until processor.slots.size) {
                        val item = processor.slots.get(idx) as RangeSlot
                        processor.applyRange(
                            item.start,
                            item.end,
                            item.index,
                            item.selected,
                            true,
                            item.active
                        )
                        RangeSlot.pool.release(item)
                    }
                    // Clearing the slots and resetting running under the same lock lets a new
                    // batch start cleanly.
                    processor.slots.clear()
                    processor.running = false
                }
                return
            }

            8 -> {
                val outer = context as DispatchTask
                // The global context is preferred for refreshing networkInfo. The connectivity
                // check below still always uses outer.target.
                var ctx = AppGlobals.instance.context
                if (ctx == null) {
                    ctx = outer.target as Context?
                }
                if (ctx != null) {
                    AppUtils.networkInfo = AppUtils.getNetworkInfo(ctx)
                }
                val connected = NetworkMonitor.checkConnected(outer.target as Context?)
                if (connected) {
                    NetworkMonitor.lastState = null
                    NetworkMonitor.retryCount = 0
                    NetworkMonitor.retryTask = null
                } else {
                    // The count is raised before the delay is worked out. Attempts 1, 2 and 3 wait
                    // 10000, 15000 and 20000 ms, and the fourth failed attempt stops the chain.
                    NetworkMonitor.retryCount += 1
                    val attempts = NetworkMonitor.retryCount
                    val maxAttempts = 4
                    val giveUp = attempts >= maxAttempts
                    // Giving up clears networkInfo and retryTask but leaves retryCount as it is.
                    // Only a connected check puts it back to 0.
                    if (giveUp) {
                        AppUtils.networkInfo = null
                        NetworkMonitor.lastState = null
                        NetworkMonitor.retryTask = null
                    } else {
                        val retryTask = NetworkMonitor.retryTask
                        val unit = if (attempts <= 0) 0 else attempts * 5000
                        val delay = 5000 + unit
                        EventBus.postDelayed(retryTask, delay.toLong(), 1)
                    }
                }
                val info = AppUtils.networkInfo
                if (info != null) {
                    val online = info.isConnected() || info.isAvailable() && info.isConnectedOrConnecting()
                    val tag = "NetworkUtils"
                    val message = "onNetConnectChanged retry:$online"
                    AppUtils.logInfo(tag, message)
                } else {
                    val tag = "NetworkUtils"
                    val message = "onNetConnectChanged:"
                    AppUtils.logInfo(tag, message)
                }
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

    /**
     * Only the network kinds have readable names. Every other kind uses the default Object form.
     */
    override fun toString(): String = when (kind) {
        8 -> "NetworkUtils{GetNetInfoRetry}"
        9 -> "NetworkUtils{GetNetInfo}"
        else -> super.toString()
    }
}
