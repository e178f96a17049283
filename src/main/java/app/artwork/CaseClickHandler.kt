package app.artwork

import android.os.Handler
import android.view.View
import android.widget.TextView
import app.browser.ActionRunnable
import app.browser.BrowserState
import app.browser.ScanFileInfo
import com.synonex.videoinspector.R
import com.synonex.videoinspector.artwork.ArtworkMainFragment
import com.synonex.videoinspector.artwork.PlayView
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity
import com.synonex.videoinspector.artwork.ellavan.SampleAdapter
import com.synonex.videoinspector.artwork.ellavan.SampleViewHolder
import com.synonex.videoinspector.contentbrowser.FileAdapter
import com.synonex.videoinspector.contentbrowser.TypedFileViewHolder
import com.synonex.videoinspector.gif.GifPresentView
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.gifprogress.GifProgressActivity
import com.synonex.videoinspector.norlavo.GifToVideoActivity
import com.synonex.videoinspector.photopick.ui.widget.CheckView
import com.synonex.videoinspector.quateto.tweak.ClipImageView
import com.synonex.videoinspector.quateto.tweak.PictureTweakPopupDialog
import app.common.StringFormat
import app.dialog.TwoButtonDialogConfigurer
import app.jallerio.GifProgressPurchaseFlow
import app.jallerio.SliderDrawer
import java.io.File
import app.media.Closeables
import app.media.GifMediaUtil
import app.media.Logger
import app.quateto.pick.ViewStateHelper
import app.ellavan.PostDevPanel
import selector.SelectorSpec
import app.unveil.ConfirmCallback
import app.util2.AppUtils
import app.util2.ObjectUtil
import app.media.FileValidUtils.isValidGif as isAnimatedGif

/**
 * Shared callback whose action is selected by [caseId]; the meaning of the
 * other constructor values depends on that case.
 */
class CaseClickHandler(
    val owner: Any?,
    val payload: Any?,
    val auxiliary: Any?,
    val selectedView: Any?,
    val caseId: Int
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Case 6 constructor: the dialog goes into owner and the clip view into payload. view1 is
     * stored as selectedView and view2 as auxiliary, and handleClick's case 6 branch reads them
     * back from those fields.
     */
    constructor(dialog: PictureTweakPopupDialog, view: ClipImageView, view1: TextView, view2: TextView) : this(
        caseId = 6,
        owner = dialog,
        payload = view,
        auxiliary = view2,
        selectedView = view1
    )

    /**
     * Dispatches on caseId. Cases 0 and 2 to 6 cast the argument to View and hand it to
     * handleClick. Case 1 casts it to SampleViewHolder and is handled inline. Any other id throws.
     * Each branch that does not throw returns Unit.
     */
    override fun invoke(view: Any?): Any? {
        when (caseId) {
            0 -> {
                handleClick(view as View)
                return kotlin.Unit
            }
            1 -> {
                val holder = view as SampleViewHolder
                val panel = owner as PostDevPanel
                val seekBar = panel.binding.sealDragSeekBar
                val gifView = holder.binding.imageView
                // Wires the holder's gif view to the panel's seek bar and to the adapter's bound
                // holders before the delayed runnable is scheduled.
                gifView.progressBar = seekBar
                gifView.bindHolders(holder.adapter.boundHolders)
                val handler = payload as Handler
                val runnable = auxiliary as Runnable
                // Removing before posting debounces the runnable. For example, three invocations
                // 50 ms apart leave one pending run, which happens 200 ms after the last call.
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 200L)
                val activity = selectedView as ArtworkPostDevActivity
                val controller = activity
                // The safe cast means the button colour is left untouched when the recycler's
                // adapter is not a SampleAdapter.
                val adapter = (controller.binding.sampleRecycler.adapter as? SampleAdapter)
                adapter?.let {
                    // Fewer than 9 samples selects the light colour, and 9 or more the bright one.
                    // For example, 8 items gives light and 9 gives bright.
                    controller.makePanelBinding.makeButton.setTextColor(
                        if (it.items.size < 9) controller.getColor(R.color.textColorPrimary_light)
                        else controller.getColor(R.color.textColorPrimary_bright)
                    )
                }
                panel.hideOverlays()
                // Cleared only after the overlays are hidden, at the end of the case 1 path.
                activity.overallMakeController.requireSample = false
                return kotlin.Unit
            }
            2, 3, 4, 5, 6 -> {
                handleClick(view as View)
                return kotlin.Unit
            }
            // Ids 7 and above are kotlin-reflect's code, kept in CaseClickHandlerLibraryKinds.kt; no
            // constructor call selects them.
            else -> throw ClassCastException("CaseClickHandler case $caseId: library code, see CaseClickHandlerLibraryKinds.kt")
        }
    }

    /**
     * Performs the per-case click action. Each case reads owner, payload, auxiliary and
     * selectedView as different types, so a field built for one case fails its cast in another.
     * The final else branch serves case 6.
     */
    fun handleClick(view: View): kotlin.Unit {
        when (caseId) {
            0 -> {
                val fragment = owner as ArtworkMainFragment
                // Switching mode needs more than one frame. With a single frame, clicking a button
                // that is not already selected only shows a toast, and the mode stays as it is.
                if (AppState.frameList.size > 1) {
                    val playView = fragment.binding.k
                    val mode = payload as String
                    val previous = playView.playMode
                    // Clicking the current mode does nothing: no log, no preview restart and no
                    // change to the selection.
                    if (!ObjectUtil.safeEquals(previous, mode)) {
                        val msg = "play mode changed:" + mode
                        val logger = Logger.logger
                        AppUtils.logInfo("ArtworkPlayView", msg)
                        AppState.pickStage = mode
                        playView.playMode = mode
                        // The two-way direction is reset to "head" on every real mode change,
                        // except in the one case handled just below.
                        playView.playModeTwoWay = "head"
                        if (playView.previewing) {
                            // While previewing, going from "head" to "head_reverse" only flips the
                            // direction to "reverse" and keeps playing. Any other change pauses
                            // temporarily and restarts the preview through launchPreviewJob. When
                            // not previewing, the preview starts directly.
                            if (ObjectUtil.safeEquals(mode, "head_reverse") && ObjectUtil.safeEquals(previous, "head")) {
                                playView.playModeTwoWay = "reverse"
                            } else {
                                playView.paused = true
                                playView.pausedTemporary = true
                                playView.launchPreviewJob { PlayView.startPreview(playView, false, true, 1) }
                            }
                        } else {
                            PlayView.startPreview(playView, false, true, 1)
                        }
                        (fragment.hostActivity.toolController.value as com.synonex.videoinspector.artwork.ArtWorkViewModel).artworkLiveData.value = null
                        // The buttons behave like a radio group: all are deselected, then the
                        // clicked one is selected.
                        val views = auxiliary as Array<TextView>
                        val selected = selectedView as TextView
                        views.forEach { it.setSelected(false) }
                        selected.setSelected(true)
                    }
                } else if (!view.isSelected()) {
                    fragment.hostActivity.showToast("仅有一帧无需切换播放模式")
                }
                return kotlin.Unit
            }
            2 -> {
                // Type gate. If video is allowed, a non-video passes only when images are also
                // allowed and the file is an image; otherwise a toast names the expected type.
                // Image-only mode requires an image, and GIF-only mode requires an animated GIF.
                // With none of the flags set, no type check runs.
                if (SelectorSpec.hasVideo) {
                    if (!Closeables.isVideo(owner as File)) {
                        if (!SelectorSpec.hasImage) {
                            val activity = (payload as FileAdapter).activity
                            activity.showToast("该文件不是视频")
                            return kotlin.Unit
                        }
                        val imageFile = owner as File
                        if (!Closeables.isImage(imageFile)) {
                            val activity = (payload as FileAdapter).activity
                            val suffix = SelectorSpec.getLimitSuffix()
                            activity.showToast("该文件不是" + suffix)
                            return kotlin.Unit
                        }
                    }
                } else if (SelectorSpec.hasImage) {
                    if (!Closeables.isImage(owner as File)) {
                        val activity = (payload as FileAdapter).activity
                        activity.showToast("该文件不是图片")
                        return kotlin.Unit
                    }
                } else if (SelectorSpec.hasGif && !isAnimatedGif(owner as File)) {
                    val activity = (payload as FileAdapter).activity
                    activity.showToast("选中的文件不是动图")
                    return kotlin.Unit
                }
                // A file that passed the type gate is still refused when rejectEnabled is on and
                // it is an animated GIF. The refusal is logged with the file.
                if (SelectorSpec.rejectEnabled && isAnimatedGif(owner as File)) {
                    val activity = (payload as FileAdapter).activity
                    activity.showToast(R.string.toast_reject_gif)
                    Logger.logError("FileAdapter", "reject:" + owner)
                    return kotlin.Unit
                }
                val adapter2 = payload as FileAdapter
                val tourState = adapter2.tourController.value as com.synonex.videoinspector.contentbrowser.FileTourController
                val picked = tourState.selectedFiles.value as LinkedHashSet<File>
                val file = owner as File
                // A successful remove means the file was already picked, so this click deselects
                // it. With multi-select the whole list is redrawn so the remaining order numbers
                // refresh. With single select only this check view is cleared, by passing
                // MIN_VALUE.
                if (picked.remove(file)) {
                    if (SelectorSpec.maxSelect > 1) {
                        adapter2.notifyDataSetChanged()
                    } else {
                        (auxiliary as CheckView).setOrder(Integer.MIN_VALUE)
                    }
                    // The same set instance is written back to selectedFiles after it has been
                    // changed in place.
                    tourState.selectedFiles.value = picked
                } else if (picked.size == SelectorSpec.maxSelect) {
                    val activity = adapter2.activity
                    SelectorSpec.showMaxSelectMessage(activity)
                    return kotlin.Unit
                } else {
                    val item = selectedView as BrowserState
                    // The add is wrapped in ActionRunnable along with the set, file, check view
                    // and adapter. It runs at once when the item's icon matches an allowed kind.
                    // Otherwise it runs only through the confirm callback of the dialog below.
                    val runnable = ActionRunnable(picked, file, auxiliary as CheckView, adapter2, 0)
                    if (SelectorSpec.hasVideo && item.iconResId == R.drawable.ic_video) {
                        runnable.invoke()
                        return kotlin.Unit
                    }
                    if (SelectorSpec.hasImageOrGif() && item.iconResId == R.drawable.ic_image) {
                        runnable.invoke()
                        return kotlin.Unit
                    }
                    val title = "确认选中？"
                    // The dialog message is built around SelectorSpec's limit suffix, the same
                    // text used in the type-gate toast.
                    val format = StringFormat.format("我们检测到这个文件不是", SelectorSpec.getLimitSuffix(), "哦～")
                    val str = "选中"
                    val dialog = TwoButtonDialogConfigurer(title, format, str, 0, "取消", ConfirmCallback(runnable, 1))
                    adapter2.activity.showDialog(dialog)
                }
                return kotlin.Unit
            }
            3 -> {
                // Applies the same animated-GIF rejection as case 2, but for a ScanFileInfo's
                // file, and shows the toast through GifMediaUtil.
                if (SelectorSpec.rejectEnabled && isAnimatedGif((owner as ScanFileInfo).file)) {
                    val logger = GifMediaUtil.instance
                    logger.showToastResource(R.string.toast_reject_gif)
                    Logger.logError("ContentListAdapter", "reject:" + owner)
                    return kotlin.Unit
                }
                // payload is the shared selection set, and this case changes it in place.
                val picked = payload as LinkedHashSet<File>
                val file = (owner as ScanFileInfo).file
                // Toggles like case 2, except that adding happens inline and the check view shows
                // the new set size as its order. For example, the third pick shows 3.
                if (picked.remove(file)) {
                    if (SelectorSpec.maxSelect > 1) {
                        (auxiliary as TypedFileViewHolder).adapter.notifyDataSetChanged()
                    } else {
                        (selectedView as CheckView).setOrder(Integer.MIN_VALUE)
                    }
                } else if (picked.size == SelectorSpec.maxSelect) {
                    val adapter = (auxiliary as TypedFileViewHolder).adapter
                    SelectorSpec.showMaxSelectMessage(adapter.activity)
                } else {
                    picked.add((owner as ScanFileInfo).file)
                    (selectedView as CheckView).setOrder(picked.size)
                }
                // Runs for every outcome above, including the at-limit one, so selectedFiles is
                // always reassigned with the current set.
                val adapter = (auxiliary as TypedFileViewHolder).adapter
                val state = adapter.getTourController()
                state.selectedFiles.value = picked
                return kotlin.Unit
            }
            4 -> {
                val activity = owner as GifProgressActivity
                // Clicks the guard reports as double clicks are dropped, so the flow cannot be
                // launched twice in quick succession.
                if (!activity.clickGuard.isDoubleClick()) {
                    val logger = Logger.logger
                    AppUtils.logInfo("GifProgressPage", "click start append")
                    val producer = activity.producer
                    // Any existing producer has its job cancelled before it is replaced. The new
                    // flow is stored in activity.producer and then starts with
                    // launchVipCheck(false), after playback has been restarted.
                    if (producer != null) {
                        producer.cancelJob()
                    }
                    val producer2 = GifProgressPurchaseFlow(activity, payload as PickFile, auxiliary as SliderDrawer)
                    val player = selectedView as GifPresentView
                    player.restartPlayback()
                    activity.producer = producer2
                    producer2.launchVipCheck(false)
                }
                return kotlin.Unit
            }
            5 -> {
                val activity = owner as GifToVideoActivity
                // The mode is assigned before logging and before updateDurationText, so both see
                // the new value. The text views are then toggled like a radio group.
                activity.reverseMode = payload as String
                val msg = StringFormat.formatLabel("playMode to:", activity.reverseMode)
                val logger = Logger.logger
                AppUtils.logInfo("GifToVideoPage", msg)
                val views = auxiliary as Array<TextView>
                val selected = selectedView as TextView
                views.forEach { it.setSelected(false) }
                selected.setSelected(true)
                GifToVideoActivity.updateDurationText(activity)
                return kotlin.Unit
            }
            else -> {
                // Case 6: unless the click is a double click, resets the clip image and sets both
                // stored text views to the false state, selectedView first and then auxiliary.
                val dialog = owner as PictureTweakPopupDialog
                if (!dialog.activity.clickGuard.isDoubleClick()) {
                    (payload as ClipImageView).resetImage()
                    PictureTweakPopupDialog.DEFAULT_CONFIG.setTextState(
                        selectedView as TextView,
                        false,
                        dialog.activity
                    )
                    PictureTweakPopupDialog.DEFAULT_CONFIG.setTextState(
                        auxiliary as TextView,
                        false,
                        dialog.activity
                    )
                }
                return kotlin.Unit
            }
        }
    }
}
