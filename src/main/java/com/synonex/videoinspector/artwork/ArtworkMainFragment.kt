/*
 * Runs the artwork editing panel: it sizes the preview player, rebuilds the frame list an export
 * estimate works on, and guards back navigation when settings have been changed. startArtwork
 * reads the shared AppState (picked frames, play mode, speed, rotation and size) and caps the
 * frame size at 320 on one side. It then starts a GifEstimator on its own thread while a progress
 * dialog is shown. The running estimator is kept in processor, so a start during a busy run is
 * refused and onDestroy can release it. Work in onViewCreated that needs measured views waits for
 * a layout-change listener when the view has not been laid out yet.
 */
package com.synonex.videoinspector.artwork

import android.os.Bundle
import android.util.Size
import android.util.TypedValue
import android.view.View

import androidx.core.content.res.a_2
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment


import cache.CertificateResolver

import app.artwork.AppState
import app.artwork.ArtworkClickHandler
import artwork.ArtworkPreviewController
import app.artwork.ClickHandler
import app.artwork.FrameIterator
import app.artwork.FentaDorHolder
import artwork.LayoutChangeListener
import artwork.MainFragmentAction
import app.artwork.PopupCallback2
import app.artwork.ReverseFrameIterator
import app.artwork.SwitchLambda
import app.artwork.TitleShrinkListener
import app.artwork.UiActionTask

import app.backpress.BackPressHandler

import com.bumptech.glide.d_2

import com.synonex.videoinspector.databinding.ArtWorkMainPanelBinding
import com.synonex.videoinspector.databinding.ArtWorkTitleBarBinding
import com.synonex.videoinspector.view.YYLinearLayout

import app.dialog.MessageDialogConfigurer

import gif.encode.EncodeFrame
import gif.encode.FrameProcessor

import app.ellavan.GifEstimator

import kotlin.jvm.internal.Ref

import app.ellavan.ResultCallback

import app.notify.ProducingNotifier

import app.media.ScreenUtils

import app.dispatch.DispatchTask

import app.media.Logger

import viewbinding.viewBinding

/**
 * Implements BackPressHandler so onBackPressed can take back presses before the activity does.
 */
class ArtworkMainFragment : Fragment(2131492923), BackPressHandler {

    /**
     * Each binding binds the fragment's root view, so reading it needs the view to exist;
     * requireView throws when it does not.
     */
    internal val binding: ArtWorkMainPanelBinding by viewBinding { fragment: ArtworkMainFragment ->
        ArtWorkMainPanelBinding.bind(fragment.requireView())
    }
    internal val titleBarBinding: ArtWorkTitleBarBinding by viewBinding { fragment: ArtworkMainFragment ->
        ArtWorkTitleBarBinding.bind(fragment.requireView())
    }
    /**
     * hostActivity casts this lazy value to ArtworkActivity, so a value of any other type fails
     * with ClassCastException on first use.
     */
    private val activityLazy = lazy(MainFragmentAction(this, 0))
    internal val playerListener = ArtworkPreviewController(this, 1)

    /**
     * Null until the first startArtwork; afterwards it holds the latest estimator, whose busy flag
     * blocks a new start and which onDestroy releases.
     */
    var processor: GifEstimator? = null

    internal var firstLaunch = true

    val hostActivity: ArtworkActivity
        get() = activityLazy.value as ArtworkActivity

    /**
     * Returns the larger of a 0.56 screen-width height and m plus q minus r; e.g. a 1080 px screen
     * gives 604 (604.8 truncated), and with m 900, q 120, r 300 the sum is 720, so 720 wins.
     */
    fun computeMinHeight(): Int {
        val rAspectHeight = (ScreenUtils.getScreenWidth(context) * 0.56f).toInt()
        val rSpeedSelectorHeight = binding.q.height
        val rPlayAreaHeight = binding.m.height + rSpeedSelectorHeight - binding.r.height
        return Math.max(rPlayAreaHeight, rAspectHeight)
    }

    /**
     * Every frame of k's frame loader loses its bitmap and is marked not loaded, so afterwards
     * none of them reads as loaded.
     */
    fun resetFrames() {
        // Image memory is dropped first, as BaseProducingActivity does before releasing frames.
        CertificateResolver.clear()
        // With no frame loader, only the image memory is cleared.
        val frames = binding.k.frameLoader ?: return

        for (frame in frames.frames) {
            frame.bitmap = null
            frame.isLoaded = false
        }
    }

    /**
     * If the last estimator is still busy, this only shows a toast and returns. Otherwise it shows
     * the dialog, derives the output size, refills AppState.redoList and starts the estimator;
     * isBatchArtwork reaches the dialog and completion callbacks through batchFlag.
     */
    fun startArtwork(isBatchArtwork: Boolean) {
        Logger.i("ArtworkMainFragment", "start art work real")
        val rProcessor = processor
        if (rProcessor?.busy == true) {
            Logger.i("ArtworkMainFragment", "processing")
            hostActivity.showToast(2131820633)
            return
        }

        // Shared flag read by the dialog and completion callbacks
        val batchFlag = Ref.BooleanRef()
        batchFlag.element = isBatchArtwork
        val dialog = SampleProcessingPopupDialog(hostActivity, { SwitchLambda(0, batchFlag, this)() }, { MainFragmentAction(this, 2)() })
        dialog.show(hostActivity.supportFragmentManager, "SampleProcDialog")

        // With the start frame rotated 90 degrees, width and height are swapped; tempRect's size
        // is used once AppState.ready is true, otherwise the video's frame size.
        var rotated = AppState.isRotated90(AppState.startFrame)
        val originalWidth = if (AppState.ready) AppState.tempRect.width() else AppState.videoInfo.frameWidth
        val originalHeight = if (AppState.ready) AppState.tempRect.height() else AppState.videoInfo.frameHeight
        var frameWidth = if (rotated) originalHeight else originalWidth
        var frameHeight = if (rotated) originalWidth else originalHeight
        // Landscape means wider than tall by more than 18% of the height: 1280x720 gives 560/720 ≈
        // 0.78, landscape, while 700x640 gives 60/640 ≈ 0.094 and takes the width branch.
        val isLandscape = (frameWidth - frameHeight) > 0 && ((frameWidth - frameHeight).toFloat() / frameHeight) > 0.18f
        Logger.i("gtestor", "frame:${frameWidth}x$frameHeight swap:$rotated isLandscape:$isLandscape")
        val aspectRatio = frameWidth.toFloat() / frameHeight
        // Landscape frames are capped at 320 high, others at 320 wide, keeping the ratio with
        // truncation: 1280x720 (ratio 1.778) becomes 568x320 and 720x1280 (ratio 0.5625) becomes
        // 320x568; frames within the cap are unchanged.
        if (isLandscape) {
            if (frameHeight > 320) {
                frameWidth = (320f * aspectRatio).toInt()
                frameHeight = 320
                Logger.i("gtestor", "frame:${frameWidth}x${frameHeight}")
            }
        } else if (frameWidth > 320) {
            frameHeight = (320f / aspectRatio).toInt()
            frameWidth = 320
            Logger.i("gtestor", "frame:${frameWidth}x${frameHeight}")
        }
        val finalFrameWidth = frameWidth
        val finalFrameHeight = frameHeight
        // redoList is cleared and refilled in place, so any other holder of AppState.redoList sees
        // the new frames.
        val decodedFrames = AppState.redoList
        decodedFrames.clear()
        @Suppress("UNCHECKED_CAST")
        val pickedFrames = AppState.pickFrames(true) as ArrayList<frames.FrameInfo>
        Logger.i("artDHolder", "playMode:${AppState.pickStage} frmCnt:${pickedFrames.size}")
        // Only "reverse" walks the frames backwards; every other mode, "head_reverse" included,
        // goes forward and may be extended below.
        val frameIterator = if (AppState.pickStage == "reverse") {
            ReverseFrameIterator(pickedFrames, false)
        } else {
            FrameIterator(pickedFrames, false)
        }
        val speedMultiplier = AppState.playSpeed
        // Each step stores a frame with the delay frameDelay works out for it at the current play
        // speed.
        while (frameIterator.hasNext(1)) {
            val nextTimestamp = frameIterator.next()
            val delayMs = frameIterator.frameDelay(nextTimestamp, speedMultiplier)
            decodedFrames.add(EncodeFrame(nextTimestamp, delayMs))
        }
        // Append the frames again in reverse order so playback returns to the start
        if (AppState.pickStage == "head_reverse") {
            // Starting at size - 2 skips the last frame so it is not shown twice at the turn: A B
            // C D becomes A B C D C B A. The bounds are fixed before the loop, so appended copies
            // are not revisited, and with one frame nothing is added.
            for (i in decodedFrames.size - 2 downTo 0) {
                val src = decodedFrames[i] as EncodeFrame
                decodedFrames.add(EncodeFrame(src.frame, src.delayMs))
            }
        }

        // The sample is what the output page starts from (ArtworkState.exportSettings).
        val rFLog = ResultCallback { sample, changed ->
            Logger.i("gtestor", "estimated:$sample changed:$changed")
            AppState.exportSettings = sample
        }
        val processor2 = GifEstimator(finalFrameWidth, finalFrameHeight, 1.6f, 100, GifEstimator.timeoutMillis, null, rFLog)
        val notifier = ProducingNotifier(hostActivity)
        val completionCallback = PopupCallback2(this, dialog, notifier, batchFlag, 0)
        // busy is set before the thread starts, so a startArtwork call made before the thread
        // begins is still refused.
        processor2.busy = true
        Thread(a_2(15, processor2, completionCallback), "gtestor").start()
        // processor is only replaced after the thread starts; until then it still points at the
        // previous estimator.
        processor = processor2
    }


    /**
     * Sizes the player to previewSize and, when maxHeight is larger, shifts it down by half the
     * surplus: maxHeight 900 and preview height 600 give translationY 150, while maxHeight 600 or
     * less gives 0. translationY moves the drawing, not the layout.
     */
    fun applyPlayerSize(
        frameView: ArtworkPlayView,
        previewSize: Size,
        maxHeight: Int
    ) {

        Logger.i("ArtworkMainFragment", "player dimension $previewSize minmax:$maxHeight")

        frameView.updateLayoutParams {
            width = previewSize.width
            height = previewSize.height
        }
        val marginTop = if (maxHeight > previewSize.height) (maxHeight - previewSize.height) / 2.0f else 0f

        Logger.i("ArtworkMainFragment", "player tranY:$marginTop")
        frameView.translationY = marginTop

        // The backdrop p follows the player's size and offset only while the background colour
        // is 0 (transparent), the case in which it is shown behind the player.
        if (AppState.videoInfo.backgroundColor == 0) {
            val overlay = playerListener.fragment.binding.p
            overlay.updateLayoutParams {
                width = previewSize.width
                height = previewSize.height
            }
            overlay.translationY = marginTop
        }
    }

    /**
     * Always returns true, so the back press is consumed. A popup that handles back goes first;
     * the activity finishes at once only with speed 1, mode "head", start frame and pick mode 0,
     * ready and cancelled false and no frames selected, otherwise a confirm dialog is shown.
     */
    override fun onBackPressed(): Boolean {
        val rActivity = hostActivity
        if (rActivity.popupHelper.onBack()) return true

        if (AppState.playSpeed == 1.0f && AppState.pickStage == "head" && !AppState.ready &&
            AppState.startFrame == 0 && !AppState.cancelled && AppState.pickMode == 0 &&
            AppState.selectedFrames.isEmpty()
        ) {
            rActivity.finish()
        } else {
            // (question, confirm label, its colour, cancel label, cancelable, confirm action)
            rActivity.showDialog(MessageDialogConfigurer(
                "检测到有调整作品配置，确认放弃吗？",
                "放弃",
                rActivity.getColor(2131099682),
                "取消",
                true,
                UiActionTask(0, rActivity)
            ))
        }
        return true
    }

    /**
     * Releases the estimator even if it is still busy, and resets
     * FrameProcessor.oomMaxConcurrency, a value held on FrameProcessor rather than on this
     * fragment, to 0.
     */
    override fun onDestroy() {
        super.onDestroy()
        val proc = processor
        if (proc != null) proc.release()
        FrameProcessor.oomMaxConcurrency = 0
    }

    /**
     * Pairs with onResume: k pauses here and resumes there only if a resume is pending.
     */
    override fun onPause() {
        super.onPause()
        binding.k.pauseForSurfaceLoss()
    }

    override fun onResume() {
        super.onResume()
        binding.k.resumeOnlyIfPending()
    }

    /**
     * The hide_discard_frame extra decides whether j goes to d_2.A or gets a click handler; only
     * in the second case is the title shrunk when t wraps. Sizes and line counts are read now if
     * the view is laid out, else from a layout-change listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val arguments = hostActivity.intent
        // A missing intent or extra counts as false, so the discard path is set up.
        val hideDiscard = arguments?.getBooleanExtra("hide_discard_frame", false) == true
        val rDiscard: YYLinearLayout = binding.j
        if (hideDiscard) {
            d_2.A(rDiscard)
        } else {
            d_2.o(rDiscard, ArtworkClickHandler(this, 0))
            binding.t.let {
                // Line counts and widths are only valid after layout, so an unlaid or dirty view
                // defers to a listener.
                if (!ViewCompat.isLaidOut(it) || it.isLayoutRequested) {
                    it.addOnLayoutChangeListener(TitleShrinkListener(it, this, rDiscard))
                } else {
                    val lineCount = it.lineCount
                    // Shrinking happens only when t wraps to two or more lines.
                    if (lineCount >= 2) {
                        binding.i.let { title ->
                            if (!ViewCompat.isLaidOut(title) || title.isLayoutRequested) {
                                title.addOnLayoutChangeListener(LayoutChangeListener(title, rDiscard, lineCount, 0))
                            } else {
                                val originalSize = title.paint.textSize
                                // If j has width 0 the target is 0, no size fits, and the loop
                                // runs all 100 steps.
                                val targetWidth = rDiscard.width * 0.47f
                                Logger.i("ArtworkMainFragment", "lineCount:$lineCount textSize:$originalSize targetTextWidth:$targetWidth")
                                val originalText = title.text.toString()
                                var n = 0
                                var currentSize = originalSize
                                // Cuts i's text size by 5% per step until the text measures under
                                // 47% of j's width: j 600 px wide gives a 282 px target, and a 48
                                // px size tries 45.6, 43.32 and so on. After 100 steps without a
                                // fit the size ends near 0.6% of the start (0.95^100 ≈ 0.0059).
                                while (n < 100) {
                                    n++
                                    currentSize *= 0.95f
                                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize)
                                    val width = title.paint.measureText(originalText)
                                    if (width < targetWidth) {
                                        Logger.i("ArtworkMainFragment", "textWidth:$width textSize:$currentSize")
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // An r that is already laid out gets DispatchTask posted with a 10 ms delay rather than
        // run at once; otherwise a layout listener is added.
        binding.r.let {
            if (!ViewCompat.isLaidOut(it) || it.isLayoutRequested) {
                it.addOnLayoutChangeListener(adloader.LayoutChangeListener(3, this))
            } else {
                it.postDelayed(DispatchTask(4, this), 10L)
            }
        }
        // A separate ArtworkPreviewController with code 0 backs b's click handler, apart from
        // playerListener, which uses code 1.
        val previewController = ArtworkPreviewController(this, 0)
        val owner = previewController.fragment
        d_2.o(owner.binding.b, ClickHandler(1, owner, previewController))
        val fentaDorHolder = FentaDorHolder(this)
        d_2.o(binding.d, ClickHandler(3, this, fentaDorHolder))
    }
}
