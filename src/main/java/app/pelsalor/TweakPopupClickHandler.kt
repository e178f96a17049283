/*
 * Handles the frame tweak popup's callbacks according to kind. Kind 0 hides the activity's loading
 * UI, kind 1 dismisses the popup, and any other kind applies the popup's choices. Applying reads
 * eight checkboxes into per-frame and per-GIF flags and stops with a toast when nothing changed.
 * Otherwise it dismisses the popup and launches FrameTweakApplyTask on the main dispatcher with
 * PickErrorHandler as the error context. Both click paths are dropped when the activity's click
 * guard reports a double click.
 */
package app.pelsalor

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.artwork.ActionLambda
import app.util2.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class TweakPopupClickHandler(
    private val dialog: com.synonex.videoinspector.pelsalor.FrameTweakPopupDialog,
    private val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    fun handleClick(view: View) {
        when (kind) {
            1 -> {
                if (!dialog.manageActivity.clickGuard.isDoubleClick()) {
                    AppUtils.logInfo("FrameTweakPopup", "click cancel")
                    dialog.dismissAllowingStateLoss()
                }
            }

            else -> {
                AppUtils.logInfo("FrameTweakPopup", "click to apply")
                val activity = dialog.manageActivity
                if (!activity.clickGuard.isDoubleClick()) {
                    val backgroundFrames = dialog.binding.firstBox.isChecked
                    val backgroundGifs = dialog.binding.secondBox.isChecked
                    val scaleModeFrames = dialog.binding.fifthBox.isChecked
                    val scaleModeGifs = dialog.binding.sixthBox.isChecked
                    val floatPlayFrames = dialog.binding.thirdBox.isChecked
                    val floatPlayGifs = dialog.binding.fourthBox.isChecked
                    val speedFrames = dialog.binding.seventhBox.isChecked
                    val speedGifs = dialog.binding.eighthBox.isChecked
                    AppUtils.logInfo(
                        "FrameTweakPopup",
                        "applyToAllFrames background:$backgroundFrames scaleMode:$scaleModeFrames floatPlay:" +
                            "$floatPlayFrames speed:$speedFrames applyToGifsAllFrames background:$backgroundGifs" +
                            " scaleMode:$scaleModeGifs floatPlay:$floatPlayGifs speed:$speedGifs"
                    )
                    // Each target counts as selected when any one of its four boxes is checked.
                    val applyToFrames = backgroundFrames || scaleModeFrames || floatPlayFrames || speedFrames
                    val applyToGifs = backgroundGifs || scaleModeGifs || floatPlayGifs || speedGifs
                    if (!applyToFrames && !applyToGifs) {
                        val settings = dialog.settings
                        // Fields are compared in pairs as they stand: background with startFrame,
                        // scaleMode with endFrame, floatPlay with loopPlayback, and the source
                        // delay with durationMs. If any pair differs, the apply still goes ahead
                        // with no box checked.
                        if (settings.background == dialog.startFrame && settings.scaleMode == dialog.endFrame &&
                            settings.floatPlay == dialog.loopPlayback && settings.source.delayMs == dialog.durationMs
                        ) {
                            AppUtils.logInfo("FrameTweakPopup", "nothing changes")
                            activity.showToast(2131820628)
                            return
                        }
                    }
                    dialog.dismissAllowingStateLoss()
                    dialog.skipCleanup = true
                    val presentView: View = dialog.manageActivity.binding.jalleRio
                    // The screen stays on while the task runs, and the same view is passed to the
                    // completion handler.
                    presentView.keepScreenOn = true
                    activity.lifecycleScope.launch(Dispatchers.Main + PickErrorHandler(activity, 0)) {
                        FrameTweakApplyTask(
                            activity,
                            backgroundFrames, dialog, scaleModeFrames, floatPlayFrames, speedFrames,
                            applyToFrames, applyToGifs, backgroundGifs, scaleModeGifs, floatPlayGifs, speedGifs
                        ).run(this)
                    }.invokeOnCompletion(ActionLambda(5, dialog, presentView, activity))
                }
            }
        }
    }

    /**
     * Every kind except 0 casts the argument to View, so any other argument type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> dialog.manageActivity.hideLoading()
            1 -> handleClick(p1 as View)
            else -> handleClick(p1 as View)
        }
    }
}
