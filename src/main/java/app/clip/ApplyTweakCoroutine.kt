/*
 * Applies the tweak set up in a PictureTweakPopupDialog to the picture item it edits. A
 * cancellable loading dialog is shown, and ClipImageTask then builds the new frame file on
 * Dispatchers.IO. On success the frame goes onto the dialog's listener item, that list row is
 * rebound, the play view shows the frame and the edited mark appears, and then the dialog closes.
 * A null frame shows only a failure toast and leaves the tweak dialog open.
 */
package app.clip

import android.os.SystemClock
import android.view.View
import app.dialog.TextLoadingDialogConfigurer
import app.media.Logger
import com.synonex.videoinspector.R
import com.synonex.videoinspector.quateto.PictureAdapter
import com.synonex.videoinspector.quateto.QuateToActivity
import com.synonex.videoinspector.quateto.tweak.PictureTweakPopupDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.withContext
import java.io.File

suspend fun CoroutineScope.applyTweakCoroutine(
    activity: QuateToActivity,
    dialog: PictureTweakPopupDialog
): Unit  {
   activity.showDialog(
                TextLoadingDialogConfigurer(
                    activity.getString(R.string.tweak_loading),
                    true
                )
            {
                // Cancelling the loading dialog cancels this scope's child jobs, which include the
                // IO block below while it runs.
                coroutineContext.cancelChildren()
            }
        )
            
        val start = SystemClock.uptimeMillis()
        @Suppress("UNCHECKED_CAST")
        val frame: File? = withContext(Dispatchers.IO, ClipImageTask(dialog, null) as suspend CoroutineScope.() -> File?)
        Logger.d(
            "PictureTweakPopup",
            "make clip time used:${SystemClock.uptimeMillis() - start}"
        )
        if (frame == null) {
            activity.showToast(R.string.tweak_fail)
        } else {
            val adp1 = dialog.listener
                    
            adp1.cachedFile = null
                    
            adp1.frame = frame
            val adapter = activity.binding.pictureList.adapter as PictureAdapter
                    
            // indexOf compares with equals, so this finds the adapter row holding the edited item;
            // the same index drives both the row refresh and the play view.
            val index: Int = adapter.items.indexOf(dialog.listener)
                    
            Logger.d(
                "PictureTweakPopup",
                "notify position:${index}"
            )
            adapter.notifyItemChanged(index)
            // These view updates run after withContext returns, on the caller's dispatcher, which
            // TweakDialogClickAction sets to Main.
            with(activity.binding) {
                picturePlayView.showFrame(index, false)
                editedMark.setVisibility(View.VISIBLE)
            }
            // dismissAllowingStateLoss does not throw if the activity has already saved its state.
            dialog.dismissAllowingStateLoss()
            activity.showToast(R.string.tweak_done)
        }
}
