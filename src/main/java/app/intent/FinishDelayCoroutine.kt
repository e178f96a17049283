/*
 * Shows the open-media failure toast, waits, then finishes the given activity and records it in
 * ActivityStack; the scope parameter is not read.
 */
package app.intent

import app.media.ActivityStack
import com.synonex.videoinspector.R
import com.synonex.videoinspector.activity.BaseResPickActivity
import kotlinx.coroutines.CoroutineScope

    /**
     * Shows a toast, waits 200 ms, then finishes the activity.
     */
    suspend fun finishDelayCoroutine(
        scope: CoroutineScope,
        activity: BaseResPickActivity,
    ) {
        activity.showToast(R.string.open_media_file_fail_toast)
        com.bumptech.glide.d_2.t(200)
        activity.finish()
        // Tracking comes after finish(), so ActivityStack receives an activity that is already
        // finishing.
        ActivityStack.trackActivity(activity)
    }
