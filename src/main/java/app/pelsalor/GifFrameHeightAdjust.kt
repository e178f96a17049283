/*
 * After a delay, sets the secondFrame view's height to the root view's height minus
 * ctrlAreaOffset, gives the same height to backController and shows the view.
 */
package app.pelsalor

import android.view.View
import com.synonex.videoinspector.pelsalor.GifPelsaLorActivity
import app.util2.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class GifFrameHeightAdjust(
    private val delayMillis: Long,
    private val activity: GifPelsaLorActivity,
    private val ctrlAreaOffset: Int
) {
    suspend fun adjust(scope: CoroutineScope) {
        delay(delayMillis)
        val page = activity
        val frameList: View = page.binding.secondFrame
        val layoutParams = frameList.layoutParams
        val height = page.binding.rootView.height
        // Root height 1800 with offset 600 gives 1200. The root is measured only after the delay,
        // so an unmeasured root reads 0 and the result goes negative.
        val i = height - ctrlAreaOffset
        val s = "content height:$height ctrl area height:$i"
        AppUtils.v("GifFrmMgrPage", s)
        page.backController.targetHeight = i
        layoutParams.height = i
        frameList.visibility = View.VISIBLE
        frameList.layoutParams = layoutParams
    }
}
