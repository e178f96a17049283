/*
 * Same toast, wait, finish and track sequence as finishDelayCoroutine, for IntentReceiverActivity
 * with the URI-error toast; scope goes unused.
 */
package app.intent

import app.media.ActivityStack
import com.synonex.videoinspector.R
import com.synonex.videoinspector.activity.IntentReceiverActivity
import kotlinx.coroutines.CoroutineScope

    suspend fun finishReceiverCoroutine(
        scope: CoroutineScope,
        activity: IntentReceiverActivity,
    ) {
        activity.showToast(R.string.intent_page_toast_get_uri_error)
        com.bumptech.glide.d_2.t(200)
        activity.finish()
        ActivityStack.trackActivity(activity)
    }
