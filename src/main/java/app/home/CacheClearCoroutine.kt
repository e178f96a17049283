/*
 * Once d_2.t has been called with delayMs, shows a toast naming cacheCtrl.text, sets the side
 * menu's cache size label to "0 B" and passes the alarm container and the unfinished layout to
 * d_2.A.
 */
package app.home

import com.synonex.videoinspector.activity.MainActivity
import app.home.HomeTextHelper

internal suspend fun cacheClearCoroutine(
    delayMs: Long,
    cacheCtrl: HomeTextHelper,
    activity: MainActivity
) {
    com.bumptech.glide.d_2.t(delayMs);
    cacheCtrl.activity.showToast("已清理 ${cacheCtrl.text}");
    activity.sideMenuBinding.cacheSizeText.setText("0 B");
    val ctrl = cacheCtrl.activity;
    com.bumptech.glide.d_2.A(ctrl.alarmsBinding.alarmContainer);
    com.bumptech.glide.d_2.A(ctrl.alarmsBinding.unfinishedLayout);
}
