package app.pelsalor

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.lambdas.CompletionAction
import app.util2.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/**
 * kind picks the action: 0 dismisses the host activity's dialog, 1 cancels the popup, any other
 * value applies the tweaks.
 */
class TweakPopupClickHandler(
    private val dialog: com.synonex.videoinspector.pelsalor.FrameTweakPopupDialog,
    private val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    fun handleClick(view: View) {
        when (kind) {
            1 -> {
                // Clicks are ignored while clickGuard is busy.
                if (!dialog.hostActivity.clickGuard.isDoubleClick()) {
                    AppUtils.logInfo("FrameTweakPopup", "click cancel")
                    dialog.dismissAllowingStateLoss()
                }
            }

            else -> {
                AppUtils.logInfo("FrameTweakPopup", "click to apply")
                val activity = dialog.hostActivity
                if (!activity.clickGuard.isDoubleClick()) {
                    val backgroundFrames = dialog.binding.cbBackgroundFrames.isChecked
                    val backgroundGifs = dialog.binding.cbBackgroundGifs.isChecked
                    val scaleModeFrames = dialog.binding.cbScaleModeFrames.isChecked
                    val scaleModeGifs = dialog.binding.cbScaleModeGifs.isChecked
                    val floatPlayFrames = dialog.binding.cbFloatPlayFrames.isChecked
                    val floatPlayGifs = dialog.binding.cbFloatPlayGifs.isChecked
                    val speedFrames = dialog.binding.cbSpeedFrames.isChecked
                    val speedGifs = dialog.binding.cbSpeedGifs.isChecked
                    AppUtils.logInfo(
                        "FrameTweakPopup",
                        "applyToAllFrames background:$backgroundFrames scaleMode:$scaleModeFrames floatPlay:" +
                            "$floatPlayFrames speed:$speedFrames applyToGifsAllFrames background:$backgroundGifs" +
                            " scaleMode:$scaleModeGifs floatPlay:$floatPlayGifs speed:$speedGifs"
                    )
                    // A group applies if any of its options is checked.
                    val applyToFrames = backgroundFrames || scaleModeFrames || floatPlayFrames || speedFrames
                    val applyToGifs = backgroundGifs || scaleModeGifs || floatPlayGifs || speedGifs
                    // With nothing checked, apply goes on only if start, end, loop or delay differ
                    // from settings. Otherwise a toast shows and the popup stays open.
                    if (!applyToFrames && !applyToGifs) {
                        val settings = dialog.settings
                        if (settings.startFrame == dialog.startFrame && settings.endFrame == dialog.endFrame &&
                            settings.loopPlayback == dialog.loopPlayback && settings.meta.delay == dialog.frameDelay
                        ) {
                            AppUtils.logInfo("FrameTweakPopup", "nothing changes")
                            activity.showToast(2131820628)
                            return
                        }
                    }
                    // The popup closes before the work starts.
                    dialog.dismissAllowingStateLoss()
                    dialog.isApplying = true
                    val presentView: View = dialog.hostActivity.binding.presentView
                    // The screen stays on while applying; the completion action receives
                    // presentView and activity.
                    presentView.keepScreenOn = true
                    // Errors go to FrameExceptionHandler. The completion action runs on success,
                    // failure or cancellation.
                    activity.lifecycleScope.launch(Dispatchers.Main + FrameExceptionHandler(activity, 0)) {
                        activity.applyFrameTweaks(
                            backgroundFrames, dialog, scaleModeFrames, floatPlayFrames, speedFrames,
                            applyToFrames, applyToGifs, backgroundGifs, scaleModeGifs, floatPlayGifs, speedGifs
                        )
                    }.invokeOnCompletion(CompletionAction(5, dialog, presentView, activity))
                }
            }
        }
    }

    /**
     * For any kind but 0, p1 must be a View or the cast throws.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> dialog.hostActivity.dismissDialog()
            1 -> handleClick(p1 as View)
            else -> handleClick(p1 as View)
        }
    }
}
