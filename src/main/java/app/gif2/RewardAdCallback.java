/*
 * Handles ad outcomes for the held activity: with no ad it logs, shows an error toast and hides
 * the loading indicator; when the ad closes it only hides loading.
 */
package app.gif2;

import app.media.Logger;
import com.synonex.videoinspector.R;
import com.synonex.videoinspector.base.BaseActivityKt;
import app.ad.AdListener;

public final class RewardAdCallback implements AdListener {
    public final ActivityHolder host;

    public RewardAdCallback(ActivityHolder activityHolder) {
        this.host = activityHolder;
    }

    @Override
    public final void onNoAd() {
        Logger.logError("RewdAdCtrl", "on no ad");
        ActivityHolder activityHolder = this.host;
        BaseActivityKt baseActivity = activityHolder.activity;
        baseActivity.showToast(R.string.e_ad_vedio);
        activityHolder.activity.hideLoading();
    }

    @Override
    public final void onAdClosed() {
        this.host.activity.hideLoading();
    }
}
