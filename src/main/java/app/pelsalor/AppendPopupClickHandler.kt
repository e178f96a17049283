/*
 * Handles a click on one of the append popup's items; the `kind` fixed at construction picks the
 * branch. Both branches ignore double clicks, hide the preview cover and stop the GIF play job if
 * it is running. They record whether it was running, so the dialog they open can act on that
 * state. Kind 0 shows the tweak dialog and dismisses the popup afterwards. Any other kind
 * dismisses the popup first, then shows the confirmation dialog and marks a popup as visible on
 * the activity.
 */
package app.pelsalor

import android.view.View
import app.artwork.PopupCallback
import app.dialog.MessageDialogConfigurer
import com.synonex.videoinspector.R
import com.synonex.videoinspector.pelsalor.FrameOpAttachPopupForAppend
import com.synonex.videoinspector.pelsalor.FrameTweakPopupDialog

/**
 * Click handler for the items of [FrameOpAttachPopupForAppend].
 * - kind=0: pauses playback and opens [FrameTweakPopupDialog]
 * - any other kind: dismisses the popup, pauses playback and asks to confirm
 *   removing the current frame
 */
class AppendPopupClickHandler(
    private val append: FrameOpAttachPopupForAppend,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The argument must be a View; any other type throws ClassCastException here, before the
        // click guard is checked.
        val v = p1 as View
        when (kind) {
            0 -> {
                if (!append.activity.clickGuard.isDoubleClick()) {
                    val appendPreview = append.activity.binding.jalleRio
                    appendPreview.hideCoverIfReady()
                    val gifView = appendPreview.gifView
                    // Read before cancelling, so it records whether this click interrupted
                    // playback rather than the always-false state after the cancel.
                    val isPlaying = gifView.isPlayJobActive
                    if (isPlaying) {
                        gifView.cancelPlayJob()
                    }
                    // stopGifOnDestroy receives the state captured above, so it is true only when
                    // this click stopped a running play job.
                    val dialog = FrameTweakPopupDialog(
                        manageActivity = append.activity,
                        adapter = append.adapter,
                        settings = append.frame2,
                        stopGifOnDestroy = isPlaying,
                    )
                    dialog.show(
                        dialog.manageActivity.supportFragmentManager,
                        "FrameTweakPopup",
                    )
                    // Here the popup is dismissed only after the dialog has been shown; the other
                    // branch dismisses it before doing anything else.
                    append.dismiss()
                }
            }
            else -> {
                if (!append.activity.clickGuard.isDoubleClick()) {
                    append.dismiss()
                    val appendPreview = append.activity.binding.jalleRio
                    appendPreview.hideCoverIfReady()
                    val gifView = appendPreview.gifView
                    val isPlaying = gifView.isPlayJobActive
                    if (isPlaying) {
                        gifView.cancelPlayJob()
                    }
                    // PopupCallback gets the popup, the captured playing state and the GIF view,
                    // which is everything the confirm or cancel path needs to remove the frame or
                    // resume playback.
                    append.activity.showDialog(
                        // Java constructor: message, positive text, its colour, negative text,
                        // dismiss on positive, callback.
                        MessageDialogConfigurer(
                            "确认移除当前帧吗？",
                            "移除",
                            append.activity.getColor(R.color.color_d82743),
                            "取消",
                            true,
                            PopupCallback(append, isPlaying, gifView),
                        )
                    )
                    // Set only after showDialog has been called, and only on this branch, not on
                    // the kind 0 branch.
                    append.activity.popupVisible = true
                }
            }
        }
    }
}
