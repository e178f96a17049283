/*
 * Applies the tweak dialog's options to the frames. It shows a cancellable loading dialog tied to
 * the caller's scope and runs processFrames on the IO dispatcher. Back on the caller's context, it
 * logs the elapsed time, shows a toast, copies the selected dialog values into `pendingState` and
 * restarts playback. Every flag is passed to processFrames, but only brightness, contrast, hue and
 * saturation also decide which `pendingState` fields are overwritten.
 */
package app.pelsalor

import android.os.SystemClock
import app.dialog.LoadingDialogConfigurer
import app.ellavan.DialogCancelListener
import app.util2.AppUtils
import com.synonex.videoinspector.R
import com.synonex.videoinspector.pelsalor.FrameTweakPopupDialog
import com.synonex.videoinspector.pelsalor.GifPelsaLorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class FrameTweakApplyTask(
    private val activity: GifPelsaLorActivity,
    private val applyBrightness: Boolean,
    private val dialog: FrameTweakPopupDialog,
    private val applyContrast: Boolean,
    private val applyHue: Boolean,
    private val applySaturation: Boolean,
    private val removeDuplicates: Boolean,
    private val keepOrder: Boolean,
    private val applyDelay: Boolean,
    private val applyGamma: Boolean,
    private val applyTint: Boolean,
    private val applyOpacity: Boolean,
) {
    suspend fun run(scope: CoroutineScope) {
        val startTime = SystemClock.uptimeMillis()
        // The instance that is shown is also handed to processFrames as `loading`, so the worker
        // receives the same dialog the user sees.
        val loadingDialog = LoadingDialogConfigurer(
            activity.getString(R.string.tweak_processing),
            DialogCancelListener(scope, 2)
        )
        activity.showDialog(loadingDialog)
        // withContext suspends until processFrames returns. Everything below runs only after it,
        // and an exception thrown inside skips the toast, the state updates and the restart.
        withContext(Dispatchers.IO) {
            // The flags are paired with processFrames parameters by the names written here, not by
            // position; for example, removeDuplicates goes to isGifMode and applyDelay to
            // showPause.
            processFrames(this,
                dialog = dialog,
                isGifMode = removeDuplicates,
                isSameGroup = keepOrder,
                loading = loadingDialog,
                activity = activity,
                flag1 = applyBrightness,
                showPause = applyDelay,
                showUpload = applyContrast,
                flag = applyGamma,
                showTitle = applyHue,
                flag9 = applyTint,
                showText = applySaturation,
                showSpeed = applyOpacity,
            )
        }
        AppUtils.logInfo("FrameTweakPopup", "make frame time used:" + (SystemClock.uptimeMillis() - startTime))
        activity.showToast(R.string.processing_frame_finished)
        val state = activity.pendingState
        // Each field is overwritten only when its flag is set. Fields whose flag is false keep
        // whatever value pendingState already held.
        if (applyBrightness) {
            state.tipId = dialog.startFrame
        }
        if (applyContrast) {
            state.tweakMode = dialog.endFrame
        }
        if (applyHue) {
            state.isInserting = dialog.loopPlayback
        }
        if (applySaturation) {
            state.frameIntervalMs = dialog.durationMs
        }
        // Called after the field updates, so the restart picks up the values just copied from the
        // dialog.
        state.restartPlaying()
        val backController = activity.backController
        backController.collapseIfEnabled()
    }
}
