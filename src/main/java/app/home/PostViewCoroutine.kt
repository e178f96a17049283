/*
 * Calls d_2.t with delayMs, then hands ActivityTask 17 for the activity to ViewKit.post together
 * with the layout.
 */
package app.home

import android.view.View
import app.ui.ViewKit
import app.upgrade.ActivityTask
import com.synonex.videoinspector.activity.MainActivity

internal suspend fun postViewCoroutine(
    delayMs: Long,
    layout: View,
    activity: MainActivity
) {
    com.bumptech.glide.d_2.t(delayMs);
    ViewKit.post(layout, ActivityTask(17, activity));
}
