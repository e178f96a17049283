/*
 * A Runnable whose kind picks one of several unrelated jobs, each run against target after casting
 * it to the type that branch expects. The jobs cover idle-task cleanup, dismissing a dialog,
 * laying out and wiring video players, a GL render, resetting a popup's content offset, starting
 * text scroll, flushing queued worker and range updates, and network checks. The network check (9)
 * and its retry (8) share static NetworkMonitor state: kind 9 schedules a kind-8 task whose target
 * is the kind-9 task itself, so each retry can reach the original Context through it. Kind 13 and
 * any unlisted kind do nothing.
 */
package app.dispatch

import android.content.Context
import android.os.Process
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import animation.MediaCallback
import app.animation.RangeSlot
import activityresult.AppContext
import app.artwork.ActionLambda
import app.artwork.ArtworkClickHandler
import app.artwork.AppState
import app.artwork.BooleanCallbackImpl
import app.artwork.CaseClickHandler
import app.artwork.ClickHandler
import app.artwork.DelayedPreviewJob
import app.artwork.LiveDataObserver
import app.artwork.ObserverCallbackAdapter
import com.synonex.videoinspector.artwork.ArtWorkViewModel
import com.synonex.videoinspector.artwork.ArtworkMainFragment
import com.synonex.videoinspector.quateto.QuateToActivity
import com.synonex.videoinspector.quateto.attr.aspectratio.ScrollTextView
import com.synonex.videoinspector.xpopup.core.AttachPopupView
import com.synonex.videoinspector.xpopup.core.BasePopupView
import config.ExecutorConfig
import frames.FrameInfo
import app.home.SwitchLambda
import imagecache.GlRenderer
import app.lambdas.CoroutineLauncher
import app.media.Logger
import app.media.ScreenUtils
import network.NetworkMonitor
import app.dialog.OptionListDialog
import popuputil.ViewFinder
import kotlinx.coroutines.flow.MutableStateFlow
import statusbar.StatusBarUtils
import core.EventBus
import tasks.IdleTask
import app.util2.AppUtils
import worker.BackgroundWorker
import java.net.NetworkInterface
import java.net.SocketException

/**
 * target must have the type the chosen branch casts it to, or the cast throws; only kinds 8 and 9
 * treat it as nullable or as another DispatchTask.
 */
class DispatchTask(
    val kind: Int,
    val target: Any?,
) : Runnable {
    /**
     * Each branch ends in return, so exactly one job runs per call; any state that lasts between
     * runs lives in the static objects the branches touch.
     */
    override fun run() {
        val context: Any? = target
        when (kind) {
            21 -> {
                val task = context as IdleTask
                // The task is unregistered from the message queue before its runnable runs here,
                // so the same work is not also run as an idle callback; a null queue skips the
                // removal.
                IdleTask.messageQueue?.let { queue -> queue.removeIdleHandler(task) }
                task.runnable.run()
                // Locks the pending list itself while removing, so the removal is serialized with
                // any other code that synchronizes on that same object.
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
                // Makes the frame visible, then sizes picturePlayView from the frame dimensions in
                // counters and the current width and height of playerArea, which Android reports
                // as 0 before the first layout pass.
                val activity = context as QuateToActivity
                val h = activity.binding
                h.playerFrame.setVisibility(0)
                val player = activity.binding.picturePlayView
                val panel = activity.binding.playerArea
                val size = ExecutorConfig.fitSize(activity.counters.frameWidth, activity.counters.frameHeight, panel.width, panel.height)
                val lp = player.getLayoutParams()
                if (lp == null) {
                    // Absent layout params raise the same exception a non-null cast would, instead
                    // of silently skipping the resize.
                    throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                }
                lp.width = size.width
                lp.height = size.height
                player.setLayoutParams(lp)
                AppUtils.logInfo("QuateToPage", "player dimension:$size")
                player.setOpaque(false)
                // The player takes the activity's pictures2 list as its frames and gets no seek
                // bar.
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

            4 -> {
                // Builds the artwork screen: fits the player to the screen width and the height
                // from computeMinHeight, gives container m that same height, then wires listeners,
                // observers and the three tab buttons.
                val fragment = context as ArtworkMainFragment
                val h2 = fragment.binding
                val player = h2.k
                val ph = fragment.computeMinHeight()
                fragment.applyPlayerSize(
                    player,
                    ExecutorConfig.fitSize(AppState.videoInfo.frameWidth, AppState.videoInfo.frameHeight, ScreenUtils.getScreenSize(player.context).x, ph),
                    ph
                )
                // A backgroundColor of 0 marks the player non-opaque here and also shows view p
                // further down; both steps test the same condition.
                if (AppState.videoInfo.backgroundColor == 0) {
                    fragment.playerListener.fragment.binding.k.setOpaque(false)
                }
                val container = h2.m
                val lp = container.getLayoutParams()
                if (lp == null) {
                    throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                }
                lp.height = ph
                container.setLayoutParams(lp)
                player.bindFrames(AppState.videoInfo, AppState.frameList as ArrayList<FrameInfo>, h2.n)
                val icon = h2.l
                // Half the space left below the icon, e.g. ph 600 and icon height 80 give (600 -
                // 80) / 2 = 260; if the icon has not been laid out its height is 0 and the offset
                // is ph / 2.
                val translationY = (ph - icon.getHeight()).toFloat() / 2.0f
                val tag = "ArtworkMainFragment"
                val message = "player icon tranY:$translationY"
                AppUtils.logInfo(tag, message)
                icon.setTranslationY(translationY)
                player.setEventListener(BooleanCallbackImpl(icon, 0))
                player.setSpeedInspectListener(h2.o)
                com.bumptech.glide.d_2.o(
                    h2.m,
                    ClickHandler(0, fragment, player)
                )
                if (AppState.videoInfo.backgroundColor == 0) {
                    fragment.playerListener.fragment.binding.p.setVisibility(0)
                }
                h2.m.setVisibility(0)
                h2.q.setVisibility(0)
                com.bumptech.glide.d_2.o(
                    fragment.titleBarBinding.c,
                    ArtworkClickHandler(fragment, 1)
                )
                com.bumptech.glide.d_2.o(
                    fragment.titleBarBinding.b,
                    ArtworkClickHandler(fragment, 2)
                )
                val name = fragment.titleBarBinding.f
                name.setText(AppContext.instance.fileName)
                StatusBarUtils.applyImmersive(fragment)
                StatusBarUtils.setBarAlpha(fragment, 1.0f)
                val scrollBar = h2.o
                // Scroll bar o gets two speed observers: this one bound to the fragment, and a
                // later one that feeds speedFlow.
                scrollBar.observeSpeed(
                    fragment,
                    LiveDataObserver(1, fragment)
                )
                // The cast throws if toolController holds null or a different type.
                val model = fragment.hostActivity.toolController.value as ArtWorkViewModel
                val liveData = model.artworkLiveData
                val observer = ArtworkClickHandler(fragment, 3)
                liveData.observe(
                    fragment,
                    ObserverCallbackAdapter(0, observer)
                )
                val b0 = h2.e
                val b1 = h2.f
                val b2 = h2.g
                // Each tab handler receives its own tag, this shared array and its own view.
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
                // Clears selection on all three tabs, then selects b0, so "head" always starts
                // selected whatever state the views held before.
                var index = 0
                while (true) {
                    if (index >= 3) {
                        b0.setSelected(true)
                        break
                    }
                    arrTag[index].setSelected(false)
                    index++
                }

                // The flow is seeded with 0.0f and typed Any?, then fed by the second speed
                // observer; DelayedPreviewJob reads it.
                val initial: Any? = 0.0f
                val speedFlow = MutableStateFlow(initial)
                val sb = h2.o
                sb.observeSpeed(
                    fragment,
                    LiveDataObserver(0, speedFlow)
                )
                val scope =
                    fragment.lifecycleScope
                // Launching in lifecycleScope ties the preview job to the fragment's lifecycle, so
                // it is cancelled when that lifecycle is destroyed.
                CoroutineLauncher.launch(
                    scope,
                    null,
                    DelayedPreviewJob(speedFlow, fragment, null),
                    3
                )

                val scrollRanges = h2.s
                // rangeBar is the same scroll bar o, so over-scroll events on s are routed to it.
                val rangeBar = sb
                scrollRanges.setOnOverScrollListener(
                    androidx.core.view.inputmethod.a_2(8, rangeBar)
                )
                val btn = h2.c
                com.bumptech.glide.d_2.o(btn, ClickHandler(2, fragment, btn))
                val sharePlayer = h2.k
                val shareBtn = h2.h
                com.bumptech.glide.d_2.o(
                    shareBtn,
                    ActionLambda(0, fragment, sharePlayer, shareBtn)
                )
                return
            }

            0 -> {
                try {
                    // The cast sits inside the try, so a wrong target type is reported just like a
                    // render failure; neither is rethrown.
                    val renderer = context as GlRenderer
                    GlRenderer.renderFrame(renderer)
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                }
                return
            }

            14 -> {
                val popup = context as BasePopupView
                // Returns early when there is no popupInfo, when no shadow background is set, or
                // for attach-style popups; only the remaining popups are animated.
                val hasBg = popup.popupInfo ?: return
                val shadow = hasBg.hasShadowBg
                if (!shadow) return
                val isAttach = popup is AttachPopupView
                if (isAttach) return
                var focused: EditText? = null
                val fields = java.util.ArrayList<EditText>()
                // Collects the popup's EditText descendants so the first one holding focus can be
                // found.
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
                // Animates the content view back to a vertical offset of 0 over 180 ms with a
                // decelerating interpolator.
                popup.getPopupContentView().animate().translationY(0.0f).setDuration(180).setInterpolator(LinearOutSlowInInterpolator()).start()
                return
            }

            7 -> {
                val scrollView = context as ScrollTextView
                val msg = "first layout start scroll:${scrollView.scrollCycles}"
                AppUtils.logInfo("ScrollTextView", msg)
                // Scrolling is scheduled only while scrollCycles is still 0, so a later layout
                // does not restart a scroll that has already run.
                if (scrollView.scrollCycles == 0) {
                    scrollView.scheduleScroll()
                }
                return
            }

            10 -> {
                // Priority 0 is Android's default thread priority, set before the worker drains
                // its queue under its own lock.
                Process.setThreadPriority(0)
                val worker = context as BackgroundWorker
                synchronized(worker) {
                    worker.processPending()
                }
                return
            }

            9 -> {
                // The target may be null here; networkInfo is refreshed only with a real Context,
                // and checkConnected receives the same possibly-null value.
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
                // Success clears all retry state. On failure a kind-8 task is scheduled only if
                // none is stored yet, so repeated kind-9 runs do not start parallel retry chains.
                val connected = NetworkMonitor.checkConnected(context as Context?)
                if (connected) {
                    NetworkMonitor.lastState = null
                    NetworkMonitor.retryCount = 0
                    NetworkMonitor.retryTask = null
                } else if (NetworkMonitor.retryTask == null) {
                    val retryTask = DispatchTask(8, this)
                    NetworkMonitor.retryTask = retryTask
                    val idx = NetworkMonitor.retryCount
                    // Delay is 5000 plus 5000 per earlier retry: retryCount 0 gives 5000 ms, 2
                    // gives 15000 ms. retryCount is reset only on success, so after a give-up the
                    // next chain starts from the count left behind.
                    val unit = if (idx <= 0) 0 else idx * 5000
                    val delay = 5000 + unit
                    EventBus.postDelayed(retryTask, delay.toLong(), 1)
                }
                val info = AppUtils.networkInfo
                if (info != null) {
                    // && binds tighter than ||, so this reads as connected, or both available and
                    // connecting.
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
                // The whole flush runs under the processor's lock, so the slot list and running
                // flag change together.
                synchronized(processor) {
                    for (idx in 0 until processor.slots.size) {
                        val item = processor.slots.get(idx) as RangeSlot
                        // Each queued slot is applied with the fifth argument true, then returned
                        // to the pool; its fields are read before release because the pool may
                        // hand the object out again.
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
                    // The list still holds the released slots after the loop, so it is cleared
                    // before running is set back to false.
                    processor.slots.clear()
                    processor.running = false
                }
                return
            }

            8 -> {
                // The outer task is the kind-9 task that scheduled this retry; its target is the
                // fallback Context when AppContext has none.
                val outer = context as DispatchTask
                var ctx: Context? = AppContext.instance.context
                if (ctx == null) {
                    ctx = outer.target as Context?
                }
                if (ctx != null) {
                    AppUtils.networkInfo = AppUtils.getNetworkInfo(ctx)
                }
                // The connectivity check always uses the outer task's target, which may differ
                // from the ctx used to refresh networkInfo just above.
                val connected = NetworkMonitor.checkConnected(outer.target as Context?)
                if (connected) {
                    NetworkMonitor.lastState = null
                    NetworkMonitor.retryCount = 0
                    NetworkMonitor.retryTask = null
                } else {
                    // The count rises before the test. Starting from 0, failures post retries
                    // after 10000, 15000 and 20000 ms, and the fourth failing retry gives up.
                    NetworkMonitor.retryCount += 1
                    val attempts = NetworkMonitor.retryCount
                    val maxAttempts = 4
                    val giveUp = attempts >= maxAttempts
                    if (giveUp) {
                        // Giving up clears networkInfo, lastState and the stored task, so the log
                        // below prints the bare message and a later kind-9 run may schedule a new
                        // chain.
                        AppUtils.networkInfo = null
                        NetworkMonitor.lastState = null
                        NetworkMonitor.retryTask = null
                    } else {
                        val retryTask = NetworkMonitor.retryTask
                        val unit = if (attempts <= 0) 0 else attempts * 5000
                        val delay = 5000 + unit
                        // Reposts the stored retry task, normally this same instance, so one
                        // object carries the whole chain.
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

        }
    }

    /**
     * Gives readable names only to the two network kinds; every other kind falls back to Object's
     * default string.
     */
    override fun toString(): String = when (kind) {
        8 -> "NetworkUtils{GetNetInfoRetry}"
        9 -> "NetworkUtils{GetNetInfo}"
        else -> super.toString()
    }
}
