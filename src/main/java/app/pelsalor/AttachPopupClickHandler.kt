/*
 * Dispatches clicks on the attach popup's items by `kind`, and every branch is gated by the
 * activity's click guard. Preview runs AttachPreviewTask in the activity's lifecycleScope, so the
 * suspending work is cancelled with the activity's lifecycle. Exclusion edits the visibility of
 * `adapter.frames` in place, then rebuilds the list and playback through `pendingState`. The two
 * insert kinds only differ in the index they pass to `performInsert`.
 */
package app.pelsalor

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.util2.AppUtils
import com.synonex.videoinspector.pelsalor.FrameOpAttachPopup
import kotlinx.coroutines.launch

/**
 * Click handler for the items of [FrameOpAttachPopup].
 * - kind=0: previews the frame
 * - kind=1: excludes the appended frames in the rows around the item
 * - kind=2: inserts before the item
 * - any other kind: inserts after the item
 */
class AttachPopupClickHandler(
    private val popup: FrameOpAttachPopup,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val v = p1 as View
        when (kind) {
            0 -> {
                if (!popup.activity.clickGuard.isDoubleClick()) {
                    val frame = popup.frame
                    // An excluded frame only gets a toast; nothing is logged or launched and the
                    // popup stays open.
                    if (!frame.visible) {
                        popup.activity.showToast("已剔除的帧无法上屏")
                    } else {
                        val position = frame.position
                        AppUtils.logInfo("FrmOpAttPopup", "preview:$position")
                        // The popup is dismissed only when collapseIfEnabled reports true;
                        // otherwise it stays open while the preview runs.
                        if (popup.activity.backController.collapseIfEnabled()) {
                            popup.dismiss()
                        }
                        // Launched instead of called, because the task suspends on joinPlayJob and
                        // the click handler cannot suspend.
                        popup.activity.lifecycleScope.launch {
                            AttachPreviewTask(popup, position).run()
                        }
                    }
                }
            }
            1 -> {
                if (!popup.activity.clickGuard.isDoubleClick()) {
                    val previewView = popup.activity.binding.jalleRio
                    previewView.hideCoverIfReady()
                    val gifView = previewView.gifView
                    val isPlaying = gifView.isPlayJobActive
                    if (isPlaying) {
                        gifView.cancelPlayJob()
                    }
                    val adapter = popup.adapter
                    val position = popup.itemPosition
                    val durationAdj = adapter.activity.backController.spanCount
                    val frame = popup.frame
                    // Worked example: position 10, duration 2, spanCount 4 gives 10 - 2 + 1 - 4 =
                    // 5 here, and below 10 + (8 - 2) = 16, so indices 5..16 inclusive are scanned.
                    // That is 12 items, three rows of 4. The start is clamped to 0 and the end is
                    // capped by the frame-list bound. If the end falls below the start, the loop
                    // runs zero times.
                    val toInclusive = position - frame.duration + 1 - durationAdj
                    val fromExclusive = toInclusive.coerceAtLeast(0)
                    val rangeEnd = (position + ((2 * durationAdj) - frame.duration)).coerceAtMost(com.bumptech.glide.c_2.u(adapter.frames))
                    AppUtils.logInfo("GifFrmMgrPage", "exclude three rows from:$fromExclusive to $rangeEnd")
                    var changedCount = 0
                    for (idx in fromExclusive..rangeEnd) {
                        val item = adapter.frames[idx]
                        // Only visible append frames are hidden and counted. Frames that are
                        // already hidden, and frames that are not append frames, are left alone,
                        // so repeating the click on the same rows yields changedCount 0.
                        if (item.visible && item.isAppendFrame()) {
                            item.visible = false
                            changedCount++
                        }
                    }
                    AppUtils.logInfo("GifFrmMgrPage", "changedCount:$changedCount")
                    // Something changed: clear the checked state, rebuild the list and restart
                    // playback. Nothing changed: resume playback only if this click paused it.
                    if (changedCount > 0) {
                        adapter.checkedState.postValue(null)
                        val state = popup.activity.pendingState
                        state.refreshFrameList(adapter)
                        state.launchRestartPlaying()
                        popup.activity.backController.collapseIfEnabled()
                    } else if (isPlaying) {
                        gifView.resumePlay()
                    }
                    // Dismissed in both outcomes, after the list work is done.
                    popup.dismiss()
                }
            }
            2 -> {
                if (!popup.activity.clickGuard.isDoubleClick()) {
                    // Kind 2 inserts at the item's own index; the else branch inserts at index +
                    // 1, right after it.
                    popup.activity.pendingState.performInsert(popup.itemPosition)
                    popup.dismiss()
                }
            }
            else -> {
                if (!popup.activity.clickGuard.isDoubleClick()) {
                    popup.activity.pendingState.performInsert(popup.itemPosition + 1)
                    popup.dismiss()
                }
            }
        }
    }
}
