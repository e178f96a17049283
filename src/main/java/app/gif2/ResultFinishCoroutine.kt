/*
 * Shows a toast on the result activity, calls com.bumptech.glide.d_2.t(200L), and finishes the
 * activity only after that call returns.
 */
package app.gif2

import com.synonex.videoinspector.gif.GifResultActivity
import kotlinx.coroutines.CoroutineScope

class ResultFinishCoroutine(@JvmField val activity: GifResultActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showToast(2131820618)
        com.bumptech.glide.d_2.t(200L)
        activity.finish()
    }
}
