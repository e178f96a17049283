/*
 * Routes many screen callbacks through one object: the integer kind picks a branch, and receiver
 * and target hold the two objects that branch casts to the types it needs. invoke(Any?) is the
 * function-type entry point. It sends most kinds to handleClick. Kinds 4, 10 and 18 handle their
 * argument inline. Kinds 8, 16, 19, 20, 23 and 28 pass it as a Throwable to invoke(Throwable?),
 * which runs end-of-job cleanup. A kind must be paired with matching receiver and target types, or
 * the casts throw. Most click branches first ask the host's clickGuard and drop a repeated tap.
 */
package app.artwork

import android.animation.ValueAnimator
import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.synonex.videoinspector.activity.MainActivity
import com.synonex.videoinspector.artwork.ArtworkActivity
import com.synonex.videoinspector.artwork.ArtworkMainFragment
import com.synonex.videoinspector.artwork.ArtworkPlayView
import com.synonex.videoinspector.artwork.`CropToolController$initCropTool$1$1$1`
import artwork.ArtworkPreviewController
import com.synonex.videoinspector.artwork.PlayView
import com.synonex.videoinspector.artwork.fentador.FentaDorActivity
import com.synonex.videoinspector.artwork.ellavan.DimensionSeekBar
import com.synonex.videoinspector.artwork.ellavan.OverallNoSamplePopupDialog
import com.synonex.videoinspector.artwork.ellavan.SampleViewHolder
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity
import com.synonex.videoinspector.concat.BeltaLorActivity
import com.synonex.videoinspector.concat.`ConcatPageController$initArtwork$1$pickFile$1`
import com.synonex.videoinspector.concat.PictureViewHolder
import com.synonex.videoinspector.contentbrowser.TypedFileViewHolder
import com.synonex.videoinspector.databinding.ActivityMainAlarmsBinding
import com.synonex.videoinspector.dialog.KeyboardInputPopupDialog
import com.synonex.videoinspector.pelsalor.FrameTweakPopupDialog
import com.synonex.videoinspector.pelsalor.GifPelsaLorActivity
import com.synonex.videoinspector.pelsalor.GifPresentViewForFrmMgr
import com.synonex.videoinspector.gif.AdUnlockPopupDialog
import com.synonex.videoinspector.gif.GifPhotoView
import com.synonex.videoinspector.gif.GifPresentView
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.gifprogress.GifProgressActivity
import com.synonex.videoinspector.gifprogress.ProgressColorAttachPopup
import com.synonex.videoinspector.gifprogress.PurchasePopupDialog
import com.synonex.videoinspector.gifprogress.ThumbAdapter
import com.synonex.videoinspector.gifprogress.ThumbViewHolder
import com.synonex.videoinspector.norlavo.FpsViewHolder
import com.synonex.videoinspector.norlavo.GifToVideoActivity
import com.synonex.videoinspector.listener.MutableActivityResultContract
import com.synonex.videoinspector.view.YYLinearLayout
import com.synonex.videoinspector.xpopup.core.BasePopupView
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import controls.SpeedViews
import app.beltalor.ConcatPageController
import app.beltalor.BeltaLorAlignPage
import app.beltalor.DeletePictureAction
import app.preload.BeltaLorProducer
import permission.PermissionUtil
import app.browser.ScanFileInfo
import app.dialog.MessageDialogConfigurer
import app.dialog.TextLoadingDialogConfigurer
import app.clicks.DelayedApplyRunnable
import app.clicks.DiscardFramePolicyDialog
import adview.AnimationUpdateListener
import app.pelsalor.GifFramePageController
import app.pelsalor.PresentController
import app.pelsalor.RotateAnimatorListener
import app.fentador.applyToast
import app.fentador.ErrorLogHandler
import app.fentador.FentaDorActionHandler
import app.fentador.PermissionCallback
import frames.FrameInfo
import app.gif.GifFrameRenderer
import gif.parse.GifDescriptor
import app.norlavo.convert.NorlaVoPage
import app.media.Logger
import permission.FlagSetter
import permission.PermissionRequest
import popup.PopupPositionInfo
import app.ellavan.ColrdfChooseDialog
import app.ellavan.FrameCountChooserDialog
import app.ellavan.LargeSizeTipsHelper
import app.ellavan.PostDevPanel
import app.jallerio.ThumbCleanupTask
import app.jallerio.ThumbInfo
import app.unveil.UnveilSaveLauncher
import app.util.PermissionUtils
import app.util2.AppUtils
import app.util2.ObjectUtil
import kotlinx.coroutines.CoroutineScope

/**
 * kind, receiver and target are fixed at construction, so one instance always runs the same branch
 * with the same objects. Whether it acts as a click action or a completion handler depends only on
 * which kind it was built with.
 */
class ClickHandler(val kind: Int, val receiver: Any?, val target: Any?) : (Any?) -> Any {

    /**
     * Runs the click branch chosen by kind. A kind with no branch of its own falls into the else
     * branch at the end, which expects a MainActivity receiver.
     */
    fun handleClick(view: View?) {
        when (kind) {
            0 -> { // play / pause toggle of the artwork preview
                val page = receiver as ArtworkMainFragment
                // When isDoubleClick reports a repeat tap, the branch returns before any state
                // changes. Later branches use the same guard for the same reason.
                if (page.hostActivity.clickGuard.isDoubleClick()) {
                    return
                }
                // The local is typed as PlayView, but the cast needs the target to be an
                // ArtworkPlayView instance.
                val playView: PlayView = target as ArtworkPlayView
                // Pausing only happens while a preview runs and is not already paused. Every other
                // state goes to the resume-or-start path below.
                if (playView.previewing && !playView.paused) {
                    playView.paused = true
                    val playJob = playView.previewJob
                    if (playJob != null) {
                        // The field is cleared first and then the detached job is cancelled, so
                        // later checks of previewJob see no job.
                        playView.previewJob = null
                        playJob.cancel(null)
                    }
                } else if (playView.resumePausedPreview()) {
                    // true means there was no paused list to resume, so a fresh preview starts.
                    playView.startPreview()
                }
            }
            1 -> { // opens the crop tool
                val page = receiver as ArtworkMainFragment
                if (page.hostActivity.clickGuard.isDoubleClick()) {
                    return
                }
                // Two objects go to launchActivityForResult: the crop tool callback built from the
                // page, and an ArtworkResultCallback holding the preview controller and page. Its
                // trailing 0 here differs from the 1 used by kind 3.
                val activity: ArtworkActivity = page.hostActivity
                val callback = `CropToolController$initCropTool$1$1$1`(page)
                val holder = target as ArtworkPreviewController
                AppUtils.launchActivityForResult(activity, callback, null, ArtworkResultCallback(holder, page, 0))
            }
            2 -> { // toggles horizontal flip
                val page = receiver as ArtworkMainFragment
                if (page.hostActivity.clickGuard.isDoubleClick()) {
                    return
                }
                // The flip is a shared ArtworkState flag rather than a view field. The frame
                // loader's mirrored flag and the button's selected state are both set from it. For
                // example, false becomes true, the loader mirrors, and the button shows selected.
                ArtworkState.cancelled = !ArtworkState.cancelled
                val playView = page.binding.k
                val cancelled = ArtworkState.cancelled
                val frameLoader = playView.frameLoader
                // Without a frame loader, only the shared flag and the button change.
                if (frameLoader != null) {
                    AppUtils.logInfo("FrameLoader", "serve flip horizontal:$cancelled")
                    frameLoader.mirrored = cancelled
                }
                // && binds tighter than ||, so this reads as (paused, with a saved frame list and
                // an index of 0 or more) or (exactly one frame). In both cases nothing will redraw
                // by itself, so the current frame is redrawn to show the flip.
                if (playView.paused && playView.pausedPreviewFrameList != null
                    && playView.previewingFrameIndex >= 0
                    || playView.frameList.size == 1
                ) {
                    AppUtils.logInfo("ArtworkPlayView", "apply flip to frame${playView.previewingFrameIndex}")
                    // The redraw runs as a preview job rather than inline, so it goes through the
                    // same job path as playback.
                    playView.launchPreviewJob { playView.showFrameAt(playView.previewingFrameIndex) }
                }
                (target as TextView).isSelected = ArtworkState.cancelled
            }
            3 -> { // starts frame picking
                val page = receiver as ArtworkMainFragment
                if (page.hostActivity.clickGuard.isDoubleClick()) {
                    return
                }
                AppUtils.logInfo("ArtworkMainFragment", "click btn frame pick")
                val holder = target as FentaDorHolder
                // The contract is shared, so its callback is replaced on every click. The result
                // then reaches this page and holder with mode 1.
                val activityResultContract: MutableActivityResultContract<Any?, Any?> = holder.callback
                // The cast to ActivityResultCallback<Any?> is unchecked; the contract's type
                // parameters are erased at runtime.
                activityResultContract.callback = ArtworkResultCallback(holder, page, 1) as androidx.activity.result.ActivityResultCallback<Any?>
                val launcher = activityResultContract.launcher
                // A contract with no launcher only logs the error; the click has no other effect.
                if (launcher == null) {
                    Logger.error("ActResultContract", "no launcher")
                } else {
                    launcher.launch(null)
                }
            }
            5 -> { // saves the picked frame into the gallery
                val page = receiver as FentaDorActivity
                if (page.clickGuard.isDoubleClick()) {
                    return
                }
                AppUtils.logInfo("FentaDorPage", "save gallery clicked")
                val selectedFile = (target as FrameInfo).file
                val sdkInt = Build.VERSION.SDK_INT
                // Below API 29 the save waits on a permission check. From API 29 it starts at once
                // in a coroutine.
                if (sdkInt < 29) {
                    AppUtils.logInfo("FentaDorPage", "start to check&acquire perm")
                    val permsCallback = PermissionCallback(0, page, selectedFile)
                    val permissions = PermissionUtil.permissions
                    var index = 0
                    // Only the first two entries of PermissionUtil.permissions are checked. The
                    // first one not granted (0 is PERMISSION_GRANTED) triggers a request for the
                    // whole array, then H is called and the branch returns. If both are granted,
                    // G(true) continues at once.
                    while (index < 2) {
                        val permName = permissions[index]
                        if (ContextCompat.checkSelfPermission(page, permName) != 0) {
                            PermissionUtils.requestPermissions(page, PermissionRequest(permissions), FlagSetter(permsCallback, 0), FlagSetter(permsCallback, 1))
                            permsCallback.H()
                            return
                        }
                        index++
                    }
                    permsCallback.G(true)
                } else {
                    val startTime = SystemClock.uptimeMillis()
                    // The loading dialog is shown before the coroutine starts. The click time goes
                    // to applyToast together with the page and the frame file.
                    page.showDialog(TextLoadingDialogConfigurer(page.getString(2131820869), true, null))
                    val scope = page.lifecycleScope
                    // The coroutine runs on the main dispatcher, with ErrorLogHandler(0) added to
                    // its context.
                    val dispatcher = Dispatchers.Main.plus(ErrorLogHandler(0))
                    // invokeOnCompletion runs FentaDorActionHandler whether the job succeeds,
                    // fails or is cancelled.
                    scope.launch(dispatcher) { applyToast(startTime, page, selectedFile) }
                        .invokeOnCompletion(FentaDorActionHandler(page, 0))
                }
            }
            6 -> {
                val dialog = receiver as ColrdfChooseDialog
                if (dialog.mActivity.clickGuard.isDoubleClick()) {
                    return
                }
                // The dialog's listener receives the seek bar's raw progress, and the dialog then
                // closes. Kind 9 does the same but rounds the progress first.
                dialog.listener((target as DimensionSeekBar).progress)
                dialog.dismiss()
            }
            7 -> {
                val tipsHelper = receiver as LargeSizeTipsHelper
                val tipsTextView = this.target as View
                // Runs with no double-click guard. The target view is handed to the helper's
                // static hide animation.
                LargeSizeTipsHelper.hideWithAnimation(tipsTextView)
            }
            9 -> {
                val dialog = receiver as FrameCountChooserDialog
                if (dialog.activity.clickGuard.isDoubleClick()) {
                    return
                }
                // The listener receives the progress as an integer from AppUtils.roundToInt.
                dialog.listener(AppUtils.roundToInt((target as DimensionSeekBar).progress))
                dialog.dismiss()
            }
            11 -> { // saves the product into the gallery
                val page = this.receiver as ProductUnveilActivity
                if (page.clickGuard.isDoubleClick()) {
                    return
                }
                AppUtils.logInfo("ProductUnveilPage", "save into gallery")
                // These view changes happen before the API check, so both save paths start from
                // the same screen state. binding.f keeps its layout space because it is set to
                // INVISIBLE, not GONE.
                page.binding.o.visibility = View.VISIBLE
                com.bumptech.glide.d_2.A(page.binding.v)
                page.binding.f.visibility = View.INVISIBLE
                val sdkInt = Build.VERSION.SDK_INT
                val saveLauncher = this.target
                // Same two-permission check as kind 5, but checked against the launcher's
                // activity. The PermissionCallback in mode 1 holds the launcher and the page.
                if (sdkInt < 29) {
                    val launcher = saveLauncher as UnveilSaveLauncher
                    val activity = launcher.activity
                    val callback = PermissionCallback(1, launcher, page)
                    val permissions = PermissionUtil.permissions
                    var index = 0
                    while (index < 2) {
                        val permName = permissions[index]
                        if (ContextCompat.checkSelfPermission(activity, permName) != 0) {
                            PermissionUtils.requestPermissions(activity, PermissionRequest(permissions), FlagSetter(callback, 0), FlagSetter(callback, 1))
                            callback.H()
                            return
                        }
                        index++
                    }
                    callback.G(true)
                } else {
                    // From API 29 the launcher's startSaving runs directly with the page.
                    UnveilSaveLauncher.startSaving(saveLauncher as UnveilSaveLauncher, page)
                }
            }
            12 -> { // starts concatenating the selected gifs
                val page = this.receiver as BeltaLorActivity
                if (page.clickGuard.isDoubleClick()) {
                    return
                }
                // Fewer than two loaded items cannot be joined, so the page shows a toast and
                // closes.
                if (page.loadedItems.size < 2) {
                    Logger.error("ConcatPgCtrl", "only one gif")
                    page.showToast("仅一张动图无法拼接")
                    page.finish()
                } else {
                    val pageCtrl = this.target as ConcatPageController
                    val uris = pageCtrl.activity.pickedMedias
                    // Null, empty and single-entry uri lists all end the page; joining needs two
                    // or more picked uris.
                    if (uris == null || uris.isEmpty() || uris.size == 1) {
                        Logger.error("ConcatPgCtrl", "no selected uris")
                        page.showToast(2131820644)
                        page.finish()
                    } else {
                        val curProducer = page.producer
                        // The old producer's job is cancelled before its replacement is stored, so
                        // it does not keep running next to the new one.
                        if (curProducer != null) {
                            curProducer.cancelJob()
                        }
                        val pickedMedia = `ConcatPageController$initArtwork$1$pickFile$1`(uris, Uri.EMPTY, File(""))
                        val newProducer = BeltaLorProducer(page, pickedMedia, "GifConcation")
                        // Gif playback stops before the new producer is stored and its check is
                        // launched.
                        page.binding.presentView.gifView.stopPlayback()
                        page.producer = newProducer
                        newProducer.launchVipCheck(false)
                    }
                }
            }
            13 -> { // asks before removing a picture, at least three must be present
                val viewHolder = this.receiver as PictureViewHolder
                val page = viewHolder.adapter.activity
                val picture = this.target as BeltaLorAlignPage
                if (page.clickGuard.isDoubleClick()) {
                    return
                }
                // With only two items the click does nothing, so the list never drops below two
                // through this path.
                if (viewHolder.adapter.items.size >= 3) {
                    val picListAdapter = viewHolder.adapter
                    // The position is looked up now rather than taken from the holder. indexOf
                    // gives -1 when the picture is no longer in the list, and then no dialog
                    // opens.
                    val holderPos = picListAdapter.items.indexOf(picture)
                    if (holderPos >= 0) {
                        // DeletePictureAction is handed to the message dialog with the index found
                        // here, the picture, the holder and the page.
                        page.showDialog(MessageDialogConfigurer("确认移除这张动图吗", "确认", page.getColor(2131099682), "取消", true, DeletePictureAction(holderPos, picture, viewHolder, page)))
                    }
                }
            }
            14 -> {
                val fileViewHolder = this.receiver as TypedFileViewHolder
                val listAdapter = fileViewHolder.adapter
                val browserState = listAdapter.getTourController()
                // While unusedFlag is set the click only logs, and no preview opens.
                if (browserState.unusedFlag) {
                    AppUtils.logInfo("ContentListAdapter", "click preview cancel by appending")
                } else {
                    fileViewHolder.openPreview(this.target as ScanFileInfo)
                }
            }
            15 -> {
                // The text comes from the receiver EditText, not from the popup's own field.
                val content = (receiver as EditText).text.toString()
                val popupDialog = this.target as KeyboardInputPopupDialog
                AppUtils.logInfo("KeyboardInputPopupDialog", "input_enter.click:${popupDialog.autoCloseEnabled}, content = $content")
                // TextUtils.isEmpty is true for null or zero-length text. Empty input, or
                // autoCloseEnabled off, leaves the keyboard and the dialog open.
                if (!TextUtils.isEmpty(content) && popupDialog.autoCloseEnabled) {
                    popupDialog.hideIme(popupDialog.context as Activity, popupDialog.inputEditText)
                    popupDialog.dismiss()
                }
            }
            17 -> { // expands or collapses the frame area
                val page = this.receiver as GifPelsaLorActivity
                if (page.clickGuard.isDoubleClick()) {
                    return
                }
                val pageCtrl = this.target as PresentController
                val activity = pageCtrl.activity
                val presentView: GifPresentView = activity.binding.jalleRio
                val gifView: GifPhotoView = presentView.gifView
                val container: FrameLayout = activity.binding.secondFrame
                // The expanded height is everything below linearLayout. For example, a root of
                // 2000 px minus a bar of 400 px gives 1600. A container shorter than that expands;
                // otherwise it collapses.
                val expandedHeight = activity.binding.rootView.height - activity.binding.linearLayout.height
                val currentHeight = container.height
                val animation: ValueAnimator
                if (expandedHeight > currentHeight) {
                    AppUtils.logInfo("GifFrmMgrPage", "perform expand")
                    // A running gif play job is cancelled, and the controller is marked expanded,
                    // before the frame area grows.
                    if (gifView.isPlayJobActive) {
                        pageCtrl.expanded = true
                        presentView.hideCoverIfReady()
                        gifView.cancelPlayJob()
                    }
                    var supportPropAnim = false
                    // SDK_INT > 33 means API 34 or higher.
                    if (Build.VERSION.SDK_INT > 33) {
                        supportPropAnim = true
                    }
                    // below API 34 only the first expand skips the animation
                    if (!supportPropAnim && !pageCtrl.rotating) {
                        // A container with no layout params throws here instead of being resized.
                        val layoutParams = container.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                        layoutParams.height = expandedHeight
                        container.layoutParams = layoutParams
                        // The height jumps straight to its target while the 0 to 180 degree
                        // rotation still runs. Setting rotating sends the next expand on these API
                        // levels through the animator.
                        pageCtrl.animateRotation(0.0f, 180.0f)
                        AppUtils.logInfo("GifFrmMgrPage", "no animation")
                        pageCtrl.rotating = true
                        return
                    } else {
                        // The animated path goes from the current height to the expanded height,
                        // with RotateAnimatorListener mode 1 attached.
                        animation = ValueAnimator.ofInt(currentHeight, expandedHeight)
                        val listener = RotateAnimatorListener(pageCtrl, activity, 1)
                        animation.addListener(listener)
                    }
                }
                else {
                    AppUtils.logInfo("GifFrmMgrPage", "perform collapse")
                    // A collapse returns to the controller's targetHeight. ArtworkAnimatorAdapter
                    // kind 4 receives the controller and the gif view.
                    val collapsedHeight = pageCtrl.targetHeight
                    animation = ValueAnimator.ofInt(currentHeight, collapsedHeight)
                    val listener = ArtworkAnimatorAdapter(4, pageCtrl, gifView)
                    animation.addListener(listener)
                }
                // Both animated paths share this update listener bound to the container and the
                // 300 ms duration. The no-animation expand has already returned.
                val heightUpdateListener = AnimationUpdateListener(container, 2)
                animation.addUpdateListener(heightUpdateListener)
                animation.setDuration(300L)
                animation.start()
            }
            21 -> {
                val inReceiverView: View = this.receiver as YYLinearLayout
                // The side panel is hidden only if it is visible and its translationX differs from
                // its width by more than 0.1. For example, with a width of 300 and translationX of
                // 300 the panel is already moved by its full width, so nothing happens.
                if (inReceiverView.getVisibility() == View.VISIBLE) {
                    val width = inReceiverView.getWidth()
                    if (abs(width - inReceiverView.getTranslationX()) > 0.1) {
                        GifPresentView.hideSidePanel(this.target as GifPresentView)
                    }
                }
            }
            22 -> { // shows the progress color popup
                val page = this.receiver as GifProgressActivity
                if (page.clickGuard.isDoubleClick()) {
                    return
                }
                val anchorInfo = PopupPositionInfo()
                anchorInfo.alignLeft = true
                anchorInfo.alignTop = true
                anchorInfo.alignRight = true
                // alignmentFlags is the same object as anchorInfo. Settings made through either
                // name land in one PopupPositionInfo.
                val alignmentFlags = anchorInfo
                alignmentFlags.alignBottom = true
                alignmentFlags.centerHorizontal = false
                alignmentFlags.anchorView = null
                alignmentFlags.touchPoint = null
                alignmentFlags.autoDismiss = false
                alignmentFlags.hasShadowBg = true
                alignmentFlags.centerVertical = true
                alignmentFlags.keyboardAdjust = true
                alignmentFlags.popupGravity = 0
                alignmentFlags.dismissOnBack = false
                // popupGravity, anchorView and alignBottom are assigned again after the block
                // above. The later values are the ones the popup receives.
                anchorInfo.popupGravity = page.getColor(2131099687)
                val clickedView: LinearLayout = this.target as LinearLayout
                anchorInfo.anchorView = clickedView
                anchorInfo.alignBottom = false
                val popupView: BasePopupView = ProgressColorAttachPopup(page)
                popupView.popupInfo = anchorInfo
                popupView.show()
            }
            24 -> { // selects a thumb style
                val thumbInfo = receiver as ThumbInfo
                val viewHolder = target as ThumbViewHolder
                // Tapping the thumb that is already current does nothing. The comparison uses
                // ObjectUtil.safeEquals against the activity's progressController.
                if (!ObjectUtil.safeEquals(thumbInfo, viewHolder.activity.progressController)) {
                    val activity = viewHolder.activity
                    activity.progressController = thumbInfo
                    // The fourth slider is the thumb height (activity.opacity, which SliderDrawer scales the
                    // thumb to); a thumb is capped at its bitmap height.
                    val progressBar: DimensionSeekBar = activity.binding.fourthSeekBar
                    val thumbOrder = thumbInfo.height.toFloat()
                    val progressMin = progressBar.min
                    // The slider is lowered only when the thumb height lies within [min, max] and
                    // the current progress is above it. For example, with min 10, max 100,
                    // progress 80 and height 60, both opacity and progress become 60; with
                    // progress 40 neither changes.
                    if (thumbOrder <= progressBar.max && progressMin <= thumbOrder && progressBar.progress > thumbOrder) {
                        viewHolder.activity.opacity = thumbOrder
                        progressBar.setProgress(thumbOrder)
                    }
                    viewHolder.activity.stopPreview()
                    val thumbAdapter: ThumbAdapter = viewHolder.adapter
                    // Every item is rebound, so both the old and the new selection redraw.
                    thumbAdapter.notifyItemRangeChanged(0, thumbAdapter.items.size)
                    val thumbLogInfo = "thumb style $thumbInfo selected"
                    AppUtils.logInfo("GifProgressPage", thumbLogInfo)
                    val adapter = viewHolder.adapter
                    val taskListener = adapter.listener
                    // The previous cleanup job is cancelled before a new ThumbCleanupTask starts
                    // on the IO dispatcher. adapter.listener then holds the new job.
                    if (taskListener != null) {
                        taskListener.cancel(null)
                    }
                    val job = adapter.activity.lifecycleScope.launch(Dispatchers.IO, block = (ThumbCleanupTask(adapter) as suspend CoroutineScope.() -> Unit))
                    adapter.listener = job
                }
            }
            25 -> { // changes the frame rate
                val fpsViewHolder = this.receiver as FpsViewHolder
                if (fpsViewHolder.activity.clickGuard.isDoubleClick()) {
                    return
                }
                val fpsPair = this.target as Pair<*, *>
                // The target pair is (rate, label). first must be a Number and is stored through
                // toInt, so 15.0 becomes 15. second is shown in the text view and in the toast.
                val fpsIndex = fpsPair.first
                AppUtils.logInfo("GifToVideoPage", "change frame rate:$fpsIndex")
                fpsViewHolder.activity.binding.frameRateText.setText(fpsPair.second as CharSequence?)
                fpsViewHolder.activity.showToast("已切换为${fpsPair.second}")
                fpsViewHolder.activity.playbackSpeed = (fpsPair.first as Number).toInt()
                // The whole list is rebound so the selection mark moves to the new rate.
                fpsViewHolder.adapter.notifyDataSetChanged()
            }
            26 -> { // starts the gif to video conversion
                val videoPage = this.receiver as GifToVideoActivity
                if (videoPage.clickGuard.isDoubleClick()) {
                    return
                }
                val curProducer = videoPage.producer
                // Same replacement pattern as kind 12: cancel any old producer, stop gif playback,
                // store the new NorlaVoPage, then run its check.
                if (curProducer != null) {
                    curProducer.cancelJob()
                }
                val newProducer = NorlaVoPage(videoPage, this.target as PickFile)
                videoPage.binding.i.gifView.stopPlayback()
                videoPage.producer = newProducer
                newProducer.launchVipCheck(false)
            }
            27 -> { // switches between hardware (333) and software (111) encoding
                val page = receiver as GifToVideoActivity
                if (page.clickGuard.isDoubleClick()) {
                    return
                }
                val interval = page.frameIntervalMs
                // Only 111 switches to 333. Any other value, including one that was never toggled,
                // switches to 111. After the first click the value alternates between the two.
                if (interval == 111) {
                    page.frameIntervalMs = 333
                    page.showToast("已切换为硬编码，有问题可试试软编码哦～")
                    (target as TextView).setText(2131820640)
                } else {
                    page.frameIntervalMs = 111
                    page.showToast("软编码为备选方案，建议优先使用硬编码")
                    (target as TextView).setText(2131820641)
                }
                AppUtils.logInfo("GifToVideoPage", "turn encoder type to ${page.frameIntervalMs}")
            }
            else -> {
                // Any kind without a branch above lands here, so the receiver must be a
                // MainActivity.
                val mainPage = this.receiver as MainActivity
                val mainPageBinding = this.target as ActivityMainAlarmsBinding
                // The alarm's clean button runs the side menu's clear-cache entry (MainMenuClickListener 3:
                // confirm, then clear and hide the alarm).
                mainPage.sideMenuBinding.menuSettings.performClick()
            }
        }
    }

    /**
     * Returns Unit for every kind. Passing the wrong argument type for a kind fails at its cast;
     * for example, a View sent to kind 18 fails the Number cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                handleClick(o as View?)
            }
            1 -> {
                handleClick(o as View?)
            }
            2 -> {
                handleClick(o as View?)
            }
            3 -> {
                handleClick(o as View?)
            }
            4 -> { // applies the chosen discard policy to the preview
                val title = o as String?
                val startTime = SystemClock.uptimeMillis()
                val dialog = this.receiver as DiscardFramePolicyDialog
                // The dialog's progress overlay is shown before the frame list is rebuilt and
                // reloaded.
                dialog.binding.progress.rootLayout.setVisibility(View.VISIBLE)
                val adapter = this.target as RecyclerView
                val callback = DelayedApplyRunnable(startTime, adapter, dialog)
                val page = dialog.fragment
                val titleTv = page.binding.t
                titleTv.setText(title)
                // pickMode 0 (keep every frame) selects the first color resource; any other mode
                // selects the second.
                val toolColor = if (ArtworkState.pickMode == 0) 2131099696 else 2131099729
                titleTv.setTextColor(page.hostActivity.getColor(toolColor))
                // Both selection sets are emptied before the filtered list replaces altFrameList.
                ArtworkState.selectedAltFrames.clear()
                ArtworkState.selectedFrames.clear()
                @Suppress("UNCHECKED_CAST")
                val frameList: ArrayList<FrameInfo> = ArtworkState.frameList as ArrayList<FrameInfo>
                val realFrameList = if (ArtworkState.pickMode != 0) {
                    // keeps pickMode frames in a row, then drops one
                    val pickedFrames = ArrayList<FrameInfo>()
                    val pickCount = ArtworkState.pickMode
                    var index = 0
                    var pickedIndex = 0
                    // With pickMode 2 and frames 0 to 5: frames 0 and 1 are kept, 2 is dropped, 3
                    // and 4 are kept, 5 is dropped. The four kept frames are renumbered 0 to 3
                    // through pickedIndex. Each kept frame is a new FrameInfo with the same
                    // disposal method, timestamp and file.
                    for (frame in frameList) {
                        val nextIndex = index + 1
                        if (pickCount > index) {
                            pickedFrames.add(FrameInfo(pickedIndex, frame.disposalMethod, frame.timestampUs, frame.file))
                            index = nextIndex
                            pickedIndex++
                        } else {
                            index = 0
                        }
                    }
                    pickedFrames
                } else {
                    // pickMode 0 uses the shared frameList itself, so altFrameList then refers to
                    // that same list.
                    frameList
                }
                AppUtils.logInfo("ArtworkMainFragment", "discard frame count before ${ArtworkState.frameList.size} vs ${realFrameList.size}")
                val playView = page.binding.k
                AppUtils.logInfo("ArtworkPlayView", "clear pause")
                // The saved paused frames and flags are cleared before the new job starts, so the
                // preview runs from the rebuilt list and does not resume the old paused list.
                playView.pausedPreviewFrameList = null
                playView.paused = false
                playView.shouldOnlyResumePausedFrame = false
                playView.pauseIfPlaying()
                // FrameListLoader receives the rebuilt list and the DelayedApplyRunnable.
                // altFrameList is assigned only after the job is launched.
                playView.launchPreviewJob(FrameListLoader(playView, realFrameList, callback, null) as suspend CoroutineScope.() -> Unit)
                ArtworkState.altFrameList = realFrameList
                SpeedViews.refresh(page)
                SpeedViews.showPlaySpeed(page, playView.playSpeed)
            }
            5 -> {
                handleClick(o as View?)
            }
            6 -> {
                handleClick(o as View?)
            }
            7 -> {
                handleClick(o as View?)
            }
            8 -> {
                // o is handed on as a Throwable, and kinds 8, 16, 19, 20, 23 and 28 all take this
                // route. A non-Throwable argument fails the cast.
                invoke(o as Throwable?)
            }
            9 -> {
                handleClick(o as View?)
            }
            10 -> { // scrolls to a just added sample once
                val holder = o as SampleViewHolder?
                val previewInfo = receiver as PostDevPanel
                // resumePending makes the target callback run at most once until something sets
                // the flag again. The holder may be null and is passed through as is.
                if (previewInfo.resumePending) {
                    AppUtils.logInfo("SamplePresentCtrl", "scroll pos to just add item $holder")
                    previewInfo.resumePending = false
                    (target as (Any?) -> Any?).invoke(holder)
                }
            }
            11 -> {
                handleClick(o as View?)
            }
            12 -> {
                handleClick(o as View?)
            }
            13 -> {
                handleClick(o as View?)
            }
            14 -> {
                handleClick(o as View?)
            }
            15 -> {
                handleClick(o as View?)
            }
            16 -> {
                invoke(o as Throwable?)
            }
            17 -> {
                handleClick(o as View?)
            }
            18 -> { // color picked in the frame tweak popup
                val color = (o as Number).toInt()
                AppUtils.logInfo("FrameTweakPopup", "color picked:$color")
                val dialog = receiver as FrameTweakPopupDialog
                // The picked color value is stored in startFrame before the loop check.
                dialog.startFrame = color
                // When looping is on it stays on only for color 0. For example, color 0 keeps
                // loopPlayback true, while any other color turns it false. When looping is already
                // off, this block is skipped.
                if (dialog.loopPlayback) {
                    val floatPlay = color == 0
                    dialog.loopPlayback = floatPlay
                    AppUtils.logInfo("FrameTweakPopup", "floatPlay:$floatPlay")
                    val button: CompoundButton = target as CheckBox
                    val checked = button.isChecked
                    val expected = dialog.loopPlayback
                    // The check box changes only when it disagrees with loopPlayback. isRestored
                    // is set before isChecked because setting isChecked to a new state fires the
                    // box's checked-change listener.
                    if (checked != expected) {
                        dialog.isRestored = true
                        button.isChecked = expected
                    }
                }
                // Frames reload with an empty callback whether or not loopPlayback changed.
                dialog.loadFrames {}
            }
            19 -> {
                invoke(o as Throwable?)
            }
            20 -> {
                invoke(o as Throwable?)
            }
            21 -> {
                handleClick(o as View?)
            }
            22 -> {
                handleClick(o as View?)
            }
            23 -> {
                invoke(o as Throwable?)
            }
            24 -> {
                handleClick(o as View?)
            }
            25 -> {
                handleClick(o as View?)
            }
            26 -> {
                handleClick(o as View?)
            }
            27 -> {
                handleClick(o as View?)
            }
            28 -> {
                invoke(o as Throwable?)
            }
            else -> {
                handleClick(o as View?)
            }
        }
        return Unit
    }

    /**
     * Runs the cleanup for its kind; a null e marks normal completion. Kinds 19 and 23 dismiss
     * their dialog only on null, and the other kinds clean up the same way for any e.
     */
    fun invoke(e: Throwable?) {
        when (kind) {
            8 -> {
                val dialog = receiver as OverallNoSamplePopupDialog
                // Kinds 8, 19 and 23 share a pattern: reset the dialog's flag, cancel the Job held
                // in target, then hide the host's loading indicator.
                dialog.initialized = false
                (target as Job).cancel(null)
                (dialog.hostActivity as com.synonex.videoinspector.base.BaseActivityKt).hideLoading()
            }
            16 -> {
                (receiver as GifPresentViewForFrmMgr).setKeepScreenOn(false)
                (target as GifFramePageController).activity.hideLoading()
            }
            19 -> {
                // A non-null cause leaves the dialog showing but still resets its flag and hides
                // loading. dismissAllowingStateLoss also works after the host has saved its state.
                if (e == null) {
                    (receiver as AdUnlockPopupDialog).dismissAllowingStateLoss()
                }
                val dialog = receiver as AdUnlockPopupDialog
                dialog.dismissing = false
                (target as Job).cancel(null)
                dialog.host.hideLoading()
            }
            20 -> {
                (receiver as GifPhotoView).startFrameLoop(target as GifFrameRenderer)
            }
            23 -> {
                if (e == null) {
                    (receiver as PurchasePopupDialog).dismissAllowingStateLoss()
                }
                val dialog = receiver as PurchasePopupDialog
                dialog.dismissable = false
                (target as Job).cancel(null)
                dialog.activity.hideLoading()
            }
            else -> {
                // Kind 28, and any other kind that reaches this method without its own branch,
                // ends here.
                AppUtils.logInfo("GifToVideoPage", "on completion:$e")
                val producer = receiver as NorlaVoPage
                // Clearing the activity's producer means the next conversion click in kind 26
                // finds no producer to cancel. graphicControl must be non-null, or the next line
                // throws.
                producer.activity.producer = null
                producer.running = false
                (target as GifDescriptor).graphicControl!!.cancelLoads()
                // Resources are released only after pending loads are cancelled.
                NorlaVoPage.releaseResources(producer)
            }
        }
    }
}
