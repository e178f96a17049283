/*
 * Handles clicks on the GIF re-art screen. Mode 0 starts RotateGifCoroutine, and any other mode
 * toggles the activity's loop flag and redraws. Both paths launch on the main dispatcher in the
 * activity's lifecycle scope and store the job in the shared jobRef, which is cleared when the job
 * completes. A click is therefore dropped while an earlier job held in the same ref is still
 * active.
 */
package app.gif3

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.util2.AppUtils
import com.synonex.videoinspector.R
import com.synonex.videoinspector.reart.GifPresentViewForReArt
import com.synonex.videoinspector.reart.GifReArtActivity
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * jobRef is a mutable holder, so handlers given the same ref share one running job; invoke casts
 * its argument to View, so any other argument throws ClassCastException.
 */
class ReArtClickHandler(val jobRef: Ref.ObjectRef<Job?>, val activity: GifReArtActivity, val artView: GifPresentViewForReArt, val mode: Int): Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(arg1: Any?) {
        when (mode) {
            0 -> {
                this.onClick(arg1 as View)
                return
            }
            else -> {
                this.onClick(arg1 as View)
                return
            }
        }
    }

   fun onClick(view: View) {
       when (mode) {
           0 -> {
               // Only one job at a time; ignore clicks while it is still running
               if (jobRef.element?.isActive != true) {
                   jobRef.element = activity.lifecycleScope.launch(Dispatchers.Main) {
                       (RotateGifCoroutine(artView, activity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
                   }.also {
                       it.invokeOnCompletion {
                           jobRef?.element = null
                       }
                   }
               }
           }
           else -> {
               // isActive != true also passes when the ref holds null, so the first click always
               // starts a job.
               if (jobRef.element?.isActive != true) {
                   jobRef.element = activity.lifecycleScope.launch(Dispatchers.Main) {
                       val g = artView.gifView
                       // Suspends until the view's play job finishes, so the loop flag, text color
                       // and transform change only after it returns.
                       g.joinPlayJob()
                       activity.loopEnabled = !activity.loopEnabled
                       val loop = activity.loopEnabled
                       AppUtils.logInfo("GifReArtPage", "turn flip x:$loop")
                       // Accent color when looping is on, subtitle color when it is off.
                       activity.binding.textView4.setTextColor(activity.getColor(if (loop) R.color.text_accent else R.color.text_item_subtitle))
                       artView.artDrawable?.updateTransform()
                       g.invalidate()
                       g.resumeIfNeeded()
                   }.also {
                       // The completion handler also runs on cancellation, so the ref is freed and
                       // the next click can start a new job.
                       it.invokeOnCompletion {
                           jobRef.element = null
                       }
                   }
               }
           }
       }
    }
}
