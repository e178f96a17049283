/*
 * Sets the status bar spacer in both the main and the membership layouts to the height that
 * ScreenUtil reports, logging it first, once d_2.t has been called with delayMs.
 */
package app.home

import androidx.core.view.updateLayoutParams
import app.media.ScreenUtil
import app.util2.AppUtils
import com.synonex.videoinspector.activity.MainActivity

internal suspend fun adjustHeightCoroutine(
    delayMs: Long,
    activity: MainActivity
) {
    com.bumptech.glide.d_2.t(delayMs);
    val statusBarHeight = ScreenUtil.getStatusBarHeight();
    val log = "adjustHeight:$statusBarHeight";
    AppUtils.logInfo("MainPage", log);
    // Both bindings get the same value, so any change to how the height is read reaches both pages
    // at once.
    activity.mainBinding.statusBarSpace.updateLayoutParams {
        height = statusBarHeight;
    }

    activity.membershipBinding.statusBarSpace.updateLayoutParams {
        height = statusBarHeight;
    }
}
