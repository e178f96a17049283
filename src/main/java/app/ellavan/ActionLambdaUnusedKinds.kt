// Kinds 5 and 8 of ActionLambda (app.ellavan): the program's own code, but no constructor call in
// the tree selects them (callers of this class build 1, 2, 3, 4, 6 and 7; the kind-5 and kind-8
// calls in TweakPopupClickHandler, GifPresentView and YImageMainFragment build app.artwork's
// ActionLambda) and they use names no file holds (GifReArtBinding.loopToggleText,
// GifPresenterBinding.frameBackButton / frameForwardButton); kept here as written, out of the
// build (README).

package app.ellavan

import android.graphics.RectF
import collections.CollectionUtils
import app.gif3.GifReArtState
import app.media.Logger
import app.util2.AppUtils
import com.synonex.videoinspector.R
import com.synonex.videoinspector.gif.GifPhotoView
import com.synonex.videoinspector.gif.PickFile
import app.home.SwitchLambda
import com.synonex.videoinspector.norsadex.GifNorsaDexActivity
import com.synonex.videoinspector.norsadex.GifPresentViewForSpeed
import com.synonex.videoinspector.reart.GifReArtActivity
import font.FontLoader
import norsadex.IntervalClickListener
import norsadex.SpeedTimeReference
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers

/** Moved from ActionLambda.execute. */
private fun ActionLambda.unusedKinds() {
        when (kind) {
            5 -> {
                val state = target as GifReArtState
                // Both flags are captured before they are reset, so the toast at the end can name
                // what was cancelled.
                val hadRotation = state.activity.rotation > 0
                if (hadRotation) {
                    val act = arg1 as GifReArtActivity
                    act.rotation = 0
                    act.updateRotationText()
                }
                val hadLoop = state.activity.loopEnabled
                if (hadLoop) {
                    val act = arg1 as GifReArtActivity
                    act.loopEnabled = false
                    act.binding.loopToggleText.setTextColor(
                        act.getColor(if (act.loopEnabled) 2131099730 else 2131099818)
                    )
                }
                val act = arg1 as GifReArtActivity
                val view = act.binding.gifPresentView
                view.artDrawable?.transform?.reset()
                if (state.cropEnabled) {
                    val photoView = arg2 as GifPhotoView
                    val cr = state.cropRect
                    photoView.applyCropDimension(cr.width(), cr.height())
                    val overlay = act.binding.cropThumbnailView
                    val rW = state.imageWidth
                    val rH = state.imageHeight
                    val selRect = overlay.cropRect
                    val sW = selRect.width()
                    val sH = selRect.height()
                    // Scale factors map image coordinates onto the thumbnail's crop rect. Example:
                    // a 400x200 image shown in a 200x100 rect at (10, 20) with crop (100, 50, 300,
                    // 150) gives fX = fY = 0.5 and a selection of (60, 45, 160, 95).
                    val fX = sW / rW
                    val fY = sH / rH
                    val sL = cr.left * fX + selRect.left
                    val sT = cr.top * fY + selRect.top
                    val tL: RectF = overlay.selectionRect
                    tL.set(sL, sT, cr.width() * fX + sL, cr.height() * fY + sT)
                    // Snap edges that are within rounding error of the thumbnail bounds
                    if (abs(selRect.left - tL.left) < 0.01f) tL.left = selRect.left
                    if (abs(selRect.top - tL.top) < 0.01f) tL.top = selRect.top
                    if (abs(selRect.right - tL.right) < 0.01f) tL.right = selRect.right
                    if (abs(selRect.bottom - tL.bottom) < 0.01f) tL.bottom = selRect.bottom
                    val dbg = "crop rect:$tL"
                    Logger.logger
                    AppUtils.logInfo("CropThumbnail", dbg)
                    overlay.invalidate()
                } else {
                    (arg2 as GifPhotoView).applyCropDimension(state.imageWidth, state.imageHeight)
                    // Without a crop the photo view gets the full image size and the thumbnail
                    // selection is cleared.
                    val overlay = act.binding.cropThumbnailView
                    overlay.selectionRect.setEmpty()
                    overlay.invalidate()
                }
                // The toast and the reset of fitToScreen happen only when a rotation or loop was
                // actually cancelled.
                if (state.fitToScreen && (hadRotation || hadLoop)) {
                    when {
                        hadRotation && hadLoop -> act.showToast("已取消旋转和对换的设置")
                        hadRotation -> act.showToast("已取消旋转的设置")
                        else -> act.showToast("已取消对换的设置")
                    }
                    state.fitToScreen = false
                }
            }

            8 -> {
                val gifView = target as GifPresentViewForSpeed
                val activity = arg1 as GifNorsaDexActivity
                // A GIF with fewer than two frames closes the page before any delay is read.
                if (gifView.frameCount < 2) {
                    activity.showToast("动图帧数太少无需匀速")
                    activity.finish()
                    return
                }
                val file = arg2 as PickFile
                val gifView2 = activity.binding.preview
                val drawable = gifView2.gifView.getGifDrawable()
                val gifDesc = drawable?.gifDrawable
                if (gifDesc != null) {
                    // Starts at Long.MAX_VALUE so the first frame's delay always replaces it. When
                    // no frame has a graphic control block, baseDelay stays at Long.MAX_VALUE and
                    // delaySet stays empty.
                    var baseDelay = 0x7FFFFFFFFFFFFFFFL
                    val delaySet = HashSet<Long>()
                    for (frame in gifDesc.frames) {
                        val ctrl = frame.graphicControl
                        if (ctrl != null) {
                            val raw = ctrl.delayTime.toLong()
                            // Delay is stored in hundredths of a second
                            val t = (raw and 0xffffL) * 10
                            // Example: raw delays of 4, 4 and 7 give 40, 40 and 70 ms, so
                            // baseDelay is 40 and delaySet holds {40, 70}. The 0xffff mask keeps
                            // only the low 16 bits, read as unsigned.
                            baseDelay = minOf(baseDelay, t)
                            delaySet.add(t)
                        }
                    }
                    val delayLog =
                        "delay:$baseDelay distribute:${
                            CollectionUtils.join(
                                delaySet,
                                limit = 10
                            )
                        }"
                    Logger.logger
                    AppUtils.logInfo("GifSpBalancePage", delayLog)
                    activity.balanceSpeed = baseDelay
                    activity.lastChangeTime = baseDelay
                    // True only when every frame that carries a control block has the same delay.
                    activity.pendingUpdate = delaySet.size == 1
                    // Widens the bounds so the seek bar range set below always contains baseDelay,
                    // which is also passed as its start value.
                    activity.minSpeed = min(activity.minSpeed, baseDelay)
                    activity.maxSpeed = max(activity.maxSpeed, baseDelay)
                    activity.activeColor = activity.getColor(R.color.viewGray)
                    activity.inactiveColor = activity.getColor(R.color.viewGrayHighlight)
                    activity.updateSpeedViews()
                    // Each button gets its own listener instance, shared by that button's click
                    // handler and its touch handler.
                    val lpListener = LongPressTouchListener()
                    com.bumptech.glide.d_2.o(
                        activity.binding.left,
                        IntervalClickListener(activity, lpListener, 0)
                    )
                    activity.binding.left.setOnTouchListener(lpListener)
                    val lpListener2 = LongPressTouchListener()
                    com.bumptech.glide.d_2.o(
                        activity.binding.right,
                        IntervalClickListener(activity, lpListener2, 1)
                    )
                    activity.binding.right.setOnTouchListener(lpListener2)
                    FontLoader.applyTo(activity.binding.result)
                    activity.binding.dimensionSeekBar.initRange(
                        activity.minSpeed.toFloat(),
                        activity.maxSpeed.toFloat(),
                        activity.lastChangeTime.toFloat()
                    )
                    activity.binding.dimensionSeekBar.setOnProgressChangedListener(ValueChangeListener(activity, 5))
                    val binding = gifView2.binding
                    com.bumptech.glide.d_2.A(binding.frameBackButton)
                    com.bumptech.glide.d_2.A(binding.frameForwardButton)
                    val confirmBtn = activity.binding.save
                    com.bumptech.glide.d_2.o(confirmBtn, SwitchLambda(12, activity, file))
                }
                // Runs whether or not a GIF descriptor was found, so loading is hidden and stats
                // are launched even when the speed controls were never wired.
                activity.hideLoading()
                androidx.media3.common.util.c_2.A(
                    "GifNorsaDexActivity",
                    null,
                    activity.lifecycleScope,
                    Dispatchers.Main,
                    2
                )

                gifView.setOnResumeEvent(
                    SpeedTimeReference(
                        0,
                        activity,
                        GifNorsaDexActivity::class.java,
                        "shouldBlockResumeForProducing",
                        "shouldBlockResumeForProducing()Z",
                        0
                    )
                )
            }
        }
}
