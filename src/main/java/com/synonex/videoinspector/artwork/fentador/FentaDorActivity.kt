/*
 * Shows the parsed video frames in a grid, lets the user mark frames as discarded, and can open a
 * full-screen pager whose exit is animated back to the grid. Frames are copied from FrameUtils
 * when the activity is constructed. discardList starts from FrameUtils.modifications in onCreate
 * and is changed by updateDiscard, which also refreshes the counter. The animator held in
 * transition shares state with the preview fragments and the page callback: the selected position
 * and weak references to each page's photo view. Back presses go through one callback that first
 * cancels running animations, then closes the preview, and only then asks before leaving with
 * discard changes.
 */
package com.synonex.videoinspector.artwork.fentador

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import activityresult.AppContext

import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.databinding.ActivityFentaDorBinding
import com.synonex.videoinspector.utils.GridItemDecoration

import app.media.Logger

import app.dialog.MessageDialogConfigurer

import kotlinx.coroutines.Dispatchers

import app.artwork.UiActionTask
import framedata.FrameUtils

import frames.FrameInfo

import app.fentador.FentaDorActionHandler
import app.fentador.FentaDorAnimator

import java.lang.ref.WeakReference

import app.systembar.DialogBuilder


import viewbinding.ViewBindingProperty

class FentaDorActivity : BaseActivityKt(R.layout.activity_frame_pick) {
    val binding by ViewBindingProperty(ActivityFentaDorBinding::bind)

    /**
     * Filled when the activity object is built, before onCreate checks that frames were parsed.
     */
    val frames: ArrayList<FrameInfo> = FrameUtils.copyFrames(false)
    @JvmField
    val discardList = ArrayList<FrameInfo>()
    val transition = FentaDorAnimator(this)
    @JvmField
    var spanCount = 4

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val anim = transition
            val act = anim.activity

            // The steps run in priority order and each handled case returns, so one press undoes
            // only the innermost state.
            if (anim.cancelEnterAnimation(act)) {
                return
            }

            val exit = anim.exitAnimator
            if (exit != null && exit.isStarted) {
                exit.cancel()
                Logger.v("FentaDorPage", "cancel exit animation")
                return
            }

            // Visible content means the full-screen preview is open; it closes by animating the
            // selected page's current image back into the grid.
            if (act.binding.contentView.visibility == View.VISIBLE) {
                val targetHolder = anim.viewHolderCache[anim.targetPosition] as WeakReference<DisplaySettledPhotoView>?
                val targetRect = targetHolder?.get()?.displayRect
                val bitmap = targetHolder?.get()?.displayBitmap
                Logger.v("FentaDorPage", "animate[${anim.targetPosition}] $targetRect $bitmap")
                // Without a live bitmap and a non-empty display rect there is nothing to animate
                // from, so the preview state is reset at once.
                if (bitmap == null || bitmap.isRecycled || targetRect == null || targetRect.isEmpty) {
                    anim.resetState(act)
                    return
                }

                // A failure while starting the animation is logged and falls back to the same
                // instant reset.
                runCatching {
                    anim.startExitAnimation(act, targetRect, bitmap)
                }.onFailure {
                    Logger.e("FentaDorPage", "exit error", it)
                    anim.resetState(act)
                }

                return
            }

            // Leaving with discards that differ from the saved modifications shows a confirmation
            // dialog instead of finishing.
            if (hasUnchangedDiscards(this@FentaDorActivity)) {
                showDialog(
                    MessageDialogConfigurer(
                        "检测到有排除帧操作，确认放弃吗？",
                        "放弃",
                        getColor(R.color.text_success),
                        "取消",
                        true,
                        UiActionTask(1, this@FentaDorActivity)
                    )
                )
            } else {
                finish()
            }
        }
    }

    private fun updateCounter() {
        Logger.v("FentaDorPage", "discard list size:${discardList.size}")
        if (discardList.isEmpty()) {
            binding.frameCountText.text = "${frames.size}帧"
        } else {
            val discard = "已排除${discardList.size}帧"
            val remain = "${frames.size}帧"

            // The colored span starts after remain and the three characters of " / ", e.g. 120
            // frames with 5 discarded gives "120帧 / 已排除5帧", colored from index 7 to the end.
            binding.frameCountText.text = SpannableString("$remain / $discard").apply {
                setSpan(
                    ForegroundColorSpan(getColor(R.color.text_success)),
                    remain.length + 3,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * keep removes the first equal entry; otherwise the frame is added only if absent, so this
     * method never adds a duplicate. The counter is refreshed in both cases.
     */
    fun updateDiscard(frame: FrameInfo, keep: Boolean) {
        if (keep) {
            for (index in 0 until discardList.size) {
                if (discardList[index] == frame) {
                    discardList.removeAt(index)
                    break
                }
            }
        } else if (!discardList.contains(frame)) {
            discardList.add(frame)
        }
        updateCounter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without parsed frames the page cannot work, so it leaves at once and skips all setup
        // below.
        if (!FrameUtils.frameParsed()) {
            showToast(R.string.toast_frame_parse_error)
            finish()
            // RESULT_CANCELED
            setResult(0)
            return
        }
        Logger.v("FentaDorPage", "init frame size:${frames.size}")
        // Starting from the saved modifications makes hasUnchangedDiscards false until the user
        // changes something.
        discardList.addAll(FrameUtils.modifications)
        Logger.v("FentaDorPage", "init discard size:${discardList.size}")
        binding.titleText.text = AppContext.fileName
        d_2.o(binding.backButton, FentaDorActionHandler(this, 1))
        d_2.o(binding.doneButton, FentaDorActionHandler(this, 2))
        updateCounter()

        val rv = binding.frameList
        val frameSize = FrameUtils.frameSize
        // Noticeably wide frames get one column less
        val extra = frameSize.width - frameSize.height
        // E.g. 1920x1080 gives extra 840 and 840/1080 ≈ 0.78, so 3 columns; a square or tall frame
        // keeps 4.
        if (extra > 0 && (extra.toFloat() / frameSize.height > 0.18f)) {
            spanCount = 3
        }
        // Height over width, e.g. 1080/1920 = 0.5625, handed to the adapter with the frames.
        val frameRatio = frameSize.height.toFloat() / frameSize.width
        Logger.v("FentaDorPage", "frame ratio $frameRatio")

        rv.layoutManager = GridLayoutManager(this, spanCount)
        // The spacing is 4 dp converted to pixels, e.g. density 2.75 gives 11.
        rv.addItemDecoration(
            GridItemDecoration(spanCount, (4 * AppContext.context.resources.displayMetrics.density).toInt())
        )
        rv.adapter = FrameAdapter(this, frames, frameRatio)
        rv.addOnScrollListener(ScrollStateListener(this))
        binding.frameList.postDelayed(androidx.lifecycle.b(7, this), 100L)

        // Registered with this activity as lifecycle owner, so it is active only while the
        // activity is started.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        androidx.media3.common.util.c_2.A("FentaDorActivity", null, lifecycleScope, Dispatchers.IO, 2)
    }

    /**
     * Sets the status and navigation bar colors through DialogBuilder and returns true.
     */
    override fun skipLoadingDialog(): Boolean {
        DialogBuilder(this).apply {
            options.flagF = true
            statusBarColor(R.color.colorAccent)
            options.flagD = false
            navigationBarColor(R.color.white60)
        }.init()
        return true
    }

    companion object {
        /**
         * True when discardList differs from FrameUtils.modifications: either the sizes differ, or
         * some discarded frame is not in modifications. Same size with every entry present returns
         * false, whatever the order.
         */
        internal fun hasUnchangedDiscards(activity: FentaDorActivity): Boolean {
            return !(activity.discardList.size == FrameUtils.modifications.size && activity.discardList.all { FrameUtils.modifications.contains(it) })
        }
    }
}
