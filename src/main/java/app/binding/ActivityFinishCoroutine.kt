/*
 * Calls d_2.t with delayMillis, then finishes the activity and passes it to
 * ActivityStack.trackActivity, in that order. The activity must be a BaseActivityKt, or the cast
 * throws.
 */
package app.binding

import android.app.Activity
import app.media.ActivityStack
import com.synonex.videoinspector.base.BaseActivityKt
import kotlinx.coroutines.CoroutineScope

class ActivityFinishCoroutine(
    private val delayMillis: Long,
    private val activity: Activity
) {
    suspend fun run(scope: CoroutineScope) {
        com.bumptech.glide.d_2.t(delayMillis)
        (activity as BaseActivityKt)
                .finish()
        ActivityStack.trackActivity(activity)
    }
}
