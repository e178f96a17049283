/*
 * Routes many unrelated UI callbacks through one Function1 class whose integer kind picks the
 * branch and gives meaning to the three untyped fields owner, payload and extra. invoke(p1) is the
 * entry point: click kinds cast the argument to View and go to onClick, kind 4 reads it as the
 * selected-file set, kind 15 as an album, and the rest pass it to invoke(cause) as a completion
 * cause. Each branch casts the fields to the types its caller stored, so a field placed in the
 * wrong slot only fails, with ClassCastException, when the callback runs. Most click branches
 * first ask the host's clickGuard and do nothing on a rapid repeat.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.artwork

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.net.Uri
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import app.aspect2.AspectRatio
import app.quateto.pick.PreviewRefreshJob
import app.media.Logger
import app.util.PermissionUtils
import app.beltalor.AspectRatioApplyTask
import app.beltalor.ConcatRefreshJob
import app.dialog.DialogConfigurer
import app.dialog.TwoButtonDialogConfigurer
import app.pelsalor.ProducerFactory
import app.solbevel.PurchaseProducingTask
import permission.FlagSetter
import app.membership.MemberLoginDialog
import app.membership2.loadMembership
import app.membership2.MembershipPagePresenter
import app.upgrade.ErrorHandler as MembershipErrorHandler
import app.intent.MediaPermissionRequest
import app.binding.AlbumImagesLoadCoroutine
import app.binding.TrimToGifCoroutine
import selector.SelectorSpec
import app.pictures.AspectRatioApplier
import app.quateto.pick.PictureInfo
import app.quateto.pick.FrameInserter
import popup.PopupPositionInfo
import app.ellavan.LargeSizeTipsHelper
import app.ellavan.OverallMakeController
import app.ellavan.SampleInfo
import app.gif3.GifReartSinglePurchase
import app.gif3.GifReArtState
import app.gif3.GifReArtSinglePurchase
import config.ExecutorConfig
import app.gallery.ActivityHolder
import app.gallery.GalleryPermissionCallback
import app.gallery.TrimErrorHandler
import app.gallery.TrimActionHandler
import app.media.ScreenUtils
import com.synonex.videoinspector.artwork.ArtworkMainFragment
import com.synonex.videoinspector.artwork.ArtworkPlayView
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.concat.AspectratioViewHolder
import com.synonex.videoinspector.contentbrowser.ContentBrowserActivity
import com.synonex.videoinspector.pelsalor.FrameTweakPopupDialog
import com.synonex.videoinspector.pelsalor.GifPelsaLorActivity
import com.synonex.videoinspector.pelsalor.GifPresentViewForFrmMgr
import com.synonex.videoinspector.gif.GifPhotoView
import com.synonex.videoinspector.gif.GifPresentView
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.norlavo.FpsOpAttachPopup
import com.synonex.videoinspector.norlavo.GifToVideoActivity
import com.synonex.videoinspector.membership.open.LoadingViewHolder
import com.synonex.videoinspector.membership.open.MembershipActivity
import com.synonex.videoinspector.photopick.internal.entity.Album
import com.synonex.videoinspector.photopick.ui.VideoTrim2GifActivity
import com.synonex.videoinspector.photopick.ui.YImageMainActivity
import com.synonex.videoinspector.photopick.ui.YImageMainFragment
import com.synonex.videoinspector.photopick.ui.adapter.ImageListAdapter
import com.synonex.videoinspector.quateto.PictureOpAttachPopup
import com.synonex.videoinspector.quateto.PictureViewHolder
import com.synonex.videoinspector.quateto.QuateToActivity
import com.synonex.videoinspector.quateto.player.PicturePlayView
import com.synonex.videoinspector.reart.CropPopupDialog
import com.synonex.videoinspector.reart.GifPresentViewForReArt
import com.synonex.videoinspector.reart.GifReArtActivity
import com.synonex.videoinspector.reverse.GifPresentViewForReverse
import com.synonex.videoinspector.reverse.SolbeVelActivity
import com.synonex.videoinspector.view.YYLinearLayout
import com.synonex.videoinspector.xpopup.core.BasePopupView
import java.io.File
import java.util.LinkedHashSet
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * Shared one-argument callback; [kind] selects which action runs and how
 * [owner], [payload] and [extra] are interpreted.
 */
class ActionLambda(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
    val extra: Any?,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Builds the kind 4 callback; note the reordering, so the label text lands in owner, the
     * activity in payload and the TextView in extra, which is the layout the kind 4 branch of
     * invoke(p1) casts back.
     */
    constructor(view: TextView, text: String, activity: ContentBrowserActivity) :
        this(4, text, activity, view)

    // Kinds 1, 2, 12 and 19 (no constructor call selects them) are kept in ActionLambdaUnusedKinds.kt.
    fun onClick(view: View) {
        // Every branch here does its own casts of owner, payload and extra, so the kind must match
        // the constructor arguments exactly.
        when (kind) {
            // Kind 0 turns the artwork player a quarter turn and animates its size, offset and
            // rotation together.
            0 -> {
                val fragment = owner as ArtworkMainFragment
                if (!fragment.hostActivity.clickGuard.isDoubleClick()) {
                    // ArtworkState.startFrame holds the rotation in degrees here; it is shared
                    // state, so other readers of it see the new value as soon as this click runs.
                    val previousRotation = ArtworkState.startFrame
                    // Cycles 0→90→180→270→360→90: once started, the value stays in 90..360 and
                    // never returns to 0, with 360 standing for the unrotated position.
                    if (previousRotation == 360) {
                        ArtworkState.startFrame = 90
                    } else {
                        ArtworkState.startFrame = previousRotation + 90
                    }
                    val playView = payload as ArtworkPlayView
                    Logger.v(
                        "ArtworkMainFragment",
                        "turn to rotate degrees:${ArtworkState.startFrame} ${playView.width}x${playView.height}"
                    )
                    val animator = AnimatorSet()
                    val animators = ArrayList<Animator>(5)
                    val sWidth = ScreenUtils.getScreenSize(fragment.context).x
                    val minHeight = fragment.computeMinHeight()
                    val swap = ArtworkState.isRotated90(ArtworkState.startFrame)
                    val frameRect = ArtworkState.tempRect
                    // A non-positive width or height in tempRect means no usable rectangle is
                    // stored, so the frame size from videoInfo is used for that dimension instead.
                    var frameWidth = frameRect.width()
                    if (frameWidth <= 0) {
                        frameWidth = ArtworkState.videoInfo.frameWidth
                    }
                    var frameHeight = frameRect.height()
                    if (frameHeight <= 0) {
                        frameHeight = ArtworkState.videoInfo.frameHeight
                    }
                    Logger.v(
                        "ArtworkMainFragment",
                        "sWidth:$sWidth minHeight:$minHeight frame:${frameWidth}x$frameHeight swap:$swap"
                    )
                    // A sideways rotation swaps the bounds the frame has to fit into
                    val o = if (swap) {
                        ExecutorConfig.fitSize(frameWidth, frameHeight, minHeight, sWidth)
                    } else {
                        ExecutorConfig.fitSize(frameWidth, frameHeight, sWidth, minHeight)
                    }
                    Logger.v("ArtworkMainFragment", "adjust player dimension $o")
                    // The width, height and offset animators each pass their value to
                    // ArtworkAnimUpdateListener, whose last argument (0 width, 1 height, 2 offset,
                    // 3 rotation) picks the property it applies.
                    val widthNew = ValueAnimator.ofInt(playView.width, o.width)
                    widthNew.addUpdateListener(ArtworkAnimUpdateListener(playView, fragment, 0))
                    animators.add(widthNew)
                    val heightAnim = ValueAnimator.ofInt(playView.height, o.height)
                    heightAnim.addUpdateListener(ArtworkAnimUpdateListener(playView, fragment, 1))
                    animators.add(heightAnim)
                    // The offset is half the unused height, for example minHeight 1000 and a
                    // fitted height 600 move the view to translationY 200.
                    val diff = minHeight - o.height
                    val offsetAnim = ValueAnimator.ofFloat(playView.translationY, diff / 2.0f)
                    offsetAnim.addUpdateListener(ArtworkAnimUpdateListener(playView, fragment, 2))
                    animators.add(offsetAnim)
                    val rotationFloat = playView.rotation
                    // A view left at 360 is animated from 0, so the step 360→90 turns forward by
                    // 90 degrees instead of spinning back through 270.
                    val degree = if (rotationFloat == 360.0f) 0.0f else rotationFloat
                    Logger.v("ArtworkMainFragment", "rotate from $degree to ${ArtworkState.startFrame}")
                    val rotateAnim = ValueAnimator.ofFloat(degree, ArtworkState.startFrame.toFloat())
                    rotateAnim.addUpdateListener(ArtworkAnimUpdateListener(playView, fragment, 3))
                    animators.add(rotateAnim)
                    Logger.v("ArtworkMainFragment", "play animation size:${animators.size}")
                    animator.playTogether(animators)
                    animator.duration = 200L
                    animator.start()
                    // At 360 rotateOn is false, so the label falls back to the plain text and is
                    // deselected even though a full turn was applied.
                    val rotation = ArtworkState.startFrame
                    val rotateOn = rotation > 0 && rotation < 360
                    val textView = extra as TextView
                    textView.text = if (rotateOn) "旋转：$rotation°" else "旋转"
                    textView.isSelected = rotateOn
                }
            }
            // Kind 3 confirms a canvas aspect ratio for the concat screen.
            3 -> {
                val holder = owner as AspectratioViewHolder
                val activity = holder.adapter.activity
                val aspectRatio = payload as AspectRatio
                val showText = extra as String
                if (!activity.clickGuard.isDoubleClick()) {
                    // The refresh job is launched before the selected check, so it runs on every
                    // accepted click, including one on the ratio already in use.
                    activity.lifecycleScope.launch(Dispatchers.Main, block = ConcatRefreshJob(activity, null) as suspend CoroutineScope.() -> Unit)
                    Logger.v("AspectRatioAdapter", "clickd $aspectRatio")
                    val concatActivity = holder.adapter.activity
                    // An already applied ratio only shows a toast; otherwise the change happens in
                    // AspectRatioApplyTask, after the user confirms the two-button dialog.
                    if (aspectRatio.selected) {
                        concatActivity.showToast("当前已应用此尺寸")
                    } else {
                        val title = "应用 $showText 比例"
                        val confirmColor = concatActivity.getColor(2131099682)
                        val confirmListener = AspectRatioApplyTask(aspectRatio, concatActivity, holder)
                        concatActivity.showDialog(
                            TwoButtonDialogConfigurer(
                                title,
                                "确定应用为拼接画布尺寸吗？",
                                "确定",
                                confirmColor,
                                "取消",
                                confirmListener
                            )
                        )
                    }
                }
            }
            // Kind 6 starts producing the frame-managed GIF on the GifPelsaLor page.
            6 -> {
                val activity = owner as GifPelsaLorActivity
                if (!activity.clickGuard.isDoubleClick()) {
                    Logger.v("GifFrmMgrPage", "click start art")
                    // The previous producer is cancelled before the gif null check, so with no gif
                    // the old job stops and the activity keeps a reference to it without a
                    // replacement.
                    activity.producer?.cancelJob()
                    val fileInfo = payload as PickFile
                    val gifView = extra as GifPresentViewForFrmMgr
                    val gif = gifView.gif
                    if (gif != null) {
                        val task = ProducerFactory(activity, fileInfo, gif)
                        // Playback stops and the new task is stored on the activity before
                        // launchVipCheck, so a later click can cancel it through
                        // activity.producer.
                        gifView.gifView.stopPlayback()
                        activity.producer = task
                        task.launchVipCheck(false)
                    }
                }
            }
            // Kind 8 slides owner out to the right while fading it, and at the same time slides
            // payload in from the right while fading it in, both over 200 ms.
            8 -> {
                val state = AnimatorSet()
                val view1: View = owner as LinearLayout
                val animator = ObjectAnimator.ofFloat(view1, View.TRANSLATION_X, 0.0f, view1.width.toFloat())
                state.playTogether(animator, ObjectAnimator.ofFloat(view1, View.ALPHA, 1.0f, 0.0f))
                state.interpolator = AccelerateDecelerateInterpolator()
                state.duration = 200L
                state.start()
                val state2 = AnimatorSet()
                val view2: View = payload as YYLinearLayout
                state2.playTogether(
                    ObjectAnimator.ofFloat(view2, View.TRANSLATION_X, view2.width.toFloat(), 0.0f),
                    ObjectAnimator.ofFloat(view2, View.ALPHA, 0.0f, 1.0f)
                )
                state2.interpolator = DecelerateInterpolator()
                val presentView = extra as GifPresentView
                // Only the incoming animation carries a listener, ArtworkAnimatorAdapter kind 5,
                // which also receives the present view for its callbacks.
                state2.addListener(ArtworkAnimatorAdapter(5, view2, presentView))
                state2.duration = 200L
                state2.start()
            }
            // Kind 9 resets playback speed to 1.0 and refreshes the speed label; it has no
            // double-click check.
            9 -> {
                (owner as GifPhotoView).setSpeed(1.0f)
                (payload as GifPresentView).updateSpeedLabel(extra as BaseActivityKt)
            }
            // Kind 10 opens the FPS option popup anchored to the LinearLayout in payload, with the
            // option list from extra and no shadow background.
            10 -> {
                val activity = owner as GifToVideoActivity
                if (!activity.clickGuard.isDoubleClick()) {
                    val config = PopupPositionInfo()
                    config.popupGravity = activity.getColor(2131099687)
                    config.anchorView = payload as LinearLayout
                    config.hasShadowBg = false
                    val popup: BasePopupView = FpsOpAttachPopup(activity, extra as List<Nothing>)
                    popup.popupInfo = config
                    popup.show()
                }
            }
            // Kind 11 shows the progress bar and loads membership data on the main dispatcher,
            // with MembershipErrorHandler receiving any exception the coroutine throws.
            11 -> {
                val holder = owner as LoadingViewHolder
                if (!holder.activity.clickGuard.isDoubleClick()) {
                    (payload as ProgressBar).visibility = View.VISIBLE
                    com.bumptech.glide.d_2.A(extra as TextView)
                    val activity = holder.activity
                    activity.lifecycleScope.launch(
                        Dispatchers.Main + MembershipErrorHandler(activity),
                        block = { loadMembership(activity) }
                    )
                }
            }
            // Kind 13 asks for media permission; both outcome callbacks share one
            // GalleryPermissionCallback and differ only in the FlagSetter index 0 or 1.
            13 -> {
                val currentActivity = owner as VideoTrim2GifActivity
                if (!currentActivity.clickGuard.isDoubleClick()) {
                    val handler = GalleryPermissionCallback(payload as ActivityHolder, currentActivity, extra as File)
                    PermissionUtils.requestPermissions(
                        currentActivity,
                        MediaPermissionRequest(1),
                        FlagSetter(handler, 0),
                        FlagSetter(handler, 1)
                    )
                }
            }
            // Kind 14 converts the trimmed clip to a GIF; the player view is paused before the
            // coroutine starts.
            14 -> {
                val activity = owner as VideoTrim2GifActivity
                if (!activity.clickGuard.isDoubleClick()) {
                    val uri = payload as Uri
                    val player = extra as ExoPlayer
                    activity.binding.playerView.pauseOnInvisible()
                    // Failures reach TrimErrorHandler through the context, while TrimActionHandler
                    // kind 2 runs after the job ends either way, on success, failure or
                    // cancellation.
                    activity.lifecycleScope.launch(
                        Dispatchers.Main + TrimErrorHandler(activity, 1),
                        block = { TrimToGifCoroutine(activity, uri, player).run(this) }
                    ).invokeOnCompletion(TrimActionHandler(2, activity))
                }
            }
            // Kind 17 opens the picture option popup anchored on the clicked image, passing the
            // adapter, the picture info and the row view.
            17 -> {
                val holder = owner as PictureViewHolder
                val activity: BaseActivityKt = holder.adapter.activity
                val anchorView = payload as AppCompatImageView
                val info = extra as PictureInfo
                if (!activity.clickGuard.isDoubleClick()) {
                    val config = PopupPositionInfo()
                    val adapter = holder.adapter
                    config.popupGravity = adapter.placeholderColor
                    config.anchorView = anchorView
                    config.hasShadowBg = false
                    val popup: BasePopupView = PictureOpAttachPopup(adapter, info, holder.itemView)
                    popup.popupInfo = config
                    popup.show()
                }
            }
            // Kind 18 is the picture-screen counterpart of kind 3: it launches a preview refresh
            // and hands the ratio straight to AspectRatioApplier, with no confirmation dialog
            // here.
            18 -> {
                val holder = owner as com.synonex.videoinspector.quateto.attr.aspectratio.AspectratioViewHolder
                val activity = holder.adapter.activity
                val aspectRatio = payload as AspectRatio
                val showText = extra as String
                if (!activity.clickGuard.isDoubleClick()) {
                    activity.lifecycleScope.launch(Dispatchers.Main, block = PreviewRefreshJob(null, activity) as suspend CoroutineScope.() -> Unit)
                    AspectRatioApplier.apply(activity, holder.adapter, aspectRatio, showText)
                }
            }
            // Kind 20 starts the re-art export, choosing a loop or speed only job or a full redraw
            // job.
            20 -> {
                val activity = owner as GifReArtActivity
                if (!activity.clickGuard.isDoubleClick()) {
                    Logger.v("GifReArtPage", "click start art")
                    val controller = activity.controller
                    // A crop counts only when enabled and the rectangle is non-empty; with no
                    // crop, no rotation and looping off, only loop count and speed can differ.
                    val hasCrop = controller.cropEnabled && !controller.cropRect.isEmpty()
                    val rotated = activity.rotation > 0
                    val loopEnabled = activity.loopEnabled
                    val job = if (!hasCrop && !rotated && !loopEnabled) {
                        val speed = (extra as GifPresentViewForReArt).gifView.speed
                        var loopCount = activity.loopCount
                        // A loop count equal to targetLoopCount is sent as -1, for example a
                        // target of 0 with the count left at 0 becomes -1.
                        if (loopCount == activity.targetLoopCount) {
                            loopCount = -1
                        }
                        // Nothing would change: original loop count at normal speed
                        if (loopCount == -1 && speed == 1.0f) {
                            activity.showToast(2131820628)
                            return
                        }
                        // Loop count -1 with a changed speed, or any other loop count, reaches
                        // GifReArtSinglePurchase with those two values.
                        GifReArtSinglePurchase(activity, payload as PickFile, loopCount, speed)
                    } else {
                        val file = payload as PickFile
                        // With no art drawable the click ends here, before playback stops or the
                        // old producer is cancelled.
                        val artDrawable = (extra as GifPresentViewForReArt).artDrawable ?: return
                        GifReartSinglePurchase(activity, file, artDrawable)
                    }
                    (extra as GifPresentViewForReArt).gifView.stopPlayback()
                    // Unlike kinds 6 and 21, the old producer is cancelled only after the new job
                    // is built and playback has stopped.
                    activity.producer?.cancelJob()
                    activity.producer = job
                    job.launchVipCheck(false)
                }
            }
            else -> {
                // Kind 21 from invoke lands here, as does any other kind onClick receives, and all
                // of them cast owner to SolbeVelActivity; the steps mirror kind 6 for the reverse
                // page.
                val activity = owner as SolbeVelActivity
                if (!activity.clickGuard.isDoubleClick()) {
                    Logger.v("SolbeVelPage", "click start art")
                    activity.producer?.cancelJob()
                    val file = payload as PickFile
                    val reverseView = extra as GifPresentViewForReverse
                    val gif = reverseView.gif
                    if (gif != null) {
                        val task = PurchaseProducingTask(activity, file, gif)
                        reverseView.gifView.stopPlayback()
                        activity.producer = task
                        task.launchVipCheck(false)
                    }
                }
            }
        }
    }

    /**
     * Coroutine completion callback; cause is the failure or cancellation, or null on normal
     * completion.
     */
    @OptIn(InternalCoroutinesApi::class)
    fun invoke(cause: Throwable?) {
        when (kind) {
            // Kind 5 closes the frame tweak popup state, lets the screen sleep again and hides the
            // loading indicator.
            5 -> {
                (owner as FrameTweakPopupDialog).manageActivity.popupVisible = false
                (payload as GifPresentViewForFrmMgr).keepScreenOn = false
                (extra as GifPelsaLorActivity).hideLoading()
            }
            // Kind 16 lets the screen sleep, ends the before-preview and sets insertPosition to -1
            // so no insert point remains, then hides the loading indicator.
            16 -> {
                (owner as PicturePlayView).keepScreenOn = false
                val playbackState = payload as FrameInserter
                playbackState.previewBefore = false
                playbackState.insertPosition = -1
                (extra as QuateToActivity).hideLoading()
            }
            // Kind 23 and the last branch (kind 24) are kotlinx-coroutines' own code, kept in
            // ActionLambdaLibraryKinds.kt; here, as there, any other kind fails its cast.
            // Kind 7 (no constructor call selects it) is kept in ActionLambdaUnusedKinds.kt.
            else -> throw ClassCastException("ActionLambda kind $kind: library code, see ActionLambdaLibraryKinds.kt")
        }
    }

    /**
     * The single entry point the caller invokes, for both click listeners and other one-argument
     * callbacks.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            in 0..3, 6, in 8..14, in 17..21 -> onClick(p1 as View)
            // Kind 4 updates the confirm label whenever the selected file set changes.
            4 -> {
                val selectedFiles = p1 as LinkedHashSet<*>
                Logger.v("ContentChooserPage", "selected file list changes:${selectedFiles.size}")
                val tv = extra as TextView
                // With nothing selected the label shows the bare text, turns unselected and cannot
                // be clicked.
                if (selectedFiles.size == 0) {
                    tv.text = owner as String
                    tv.isSelected = false
                    tv.setTextColor((payload as ContentBrowserActivity).getColor(2131099946))
                    tv.isClickable = false
                } else {
                    // Otherwise it shows the count against SelectorSpec.maxSelect, for example
                    // text Next with 2 of 9 chosen reads Next(2/9), and becomes clickable.
                    tv.text = "${owner as String}(${selectedFiles.size}/${SelectorSpec.maxSelect})"
                    tv.isSelected = true
                    tv.setTextColor((payload as ContentBrowserActivity).getColor(2131099736))
                    tv.isClickable = true
                }
            }
            // Kind 15 loads the chosen album's images in a coroutine tied to the fragment's
            // lifecycle, so leaving the fragment cancels the load.
            15 -> {
                val album = p1 as Album
                val fragment = owner as YImageMainFragment
                fragment.lifecycleScope.launch(
                    block = { AlbumImagesLoadCoroutine(payload as ImageListAdapter, fragment, album, extra as YImageMainActivity)() }
                )
            }
            // Completion handlers: the cause is null when the job completed normally.
            else -> invoke(p1 as Throwable?)
        }
    }
}
