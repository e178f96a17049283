/*
 * Shows an ad that has already been loaded, choosing the cast and SDK call from type. Type 0
 * treats the task as a GdtFullscreenAd and opens its interstitial full screen. Any other type
 * treats it as a GdtRewardedAd and opens its reward video. In both cases an invalid ad is only
 * logged, except that the fullscreen case also ends the flow through the owner. The lifecycle and
 * bindView hooks do nothing.
 */
package app.ad.fullscreen;

import android.view.ViewGroup;

import app.ad.AdInstance;
import app.ads.AdLoadTask;
import app.ad.reward.GdtRewardedAd;
import app.media.Logger;

public final class AdPresenter implements AdInstance {
    // 0: fullscreen ad, otherwise rewarded ad
    public final int type;
    public final AdLoadTask ad;

    public AdPresenter(AdLoadTask ad, int type) {
        this.type = type;
        this.ad = ad;
    }

    @Override
    public void show() {
        // type must match the concrete class of ad, or the cast below throws ClassCastException.
        switch (type) {
            case 0: {
                GdtFullscreenAd gdtFullscreenAd = (GdtFullscreenAd) ad;

                if (gdtFullscreenAd.interstitialAd.isValid()) {
                    gdtFullscreenAd.interstitialAd.showFullScreenAD(gdtFullscreenAd.activity);
                } else {
                    Logger.logError("fsgdtloader", "ad invalid");
                    // finish runs the loader's onComplete callback, so the picker flow still
                    // completes even though no close event will arrive for an ad that never
                    // opened.
                    gdtFullscreenAd.owner.finish();
                }
                return;
            }
            default: {
                GdtRewardedAd rewardedAd = (GdtRewardedAd) ad;

                if (rewardedAd.rewardVideoAd.isValid()) {
                    rewardedAd.rewardVideoAd.showAD(rewardedAd.activity);
                } else {
                    // Unlike the fullscreen branch, an invalid rewarded ad is only logged, and no
                    // completion callback is run.
                    Logger.logError("rewdgdtloader", "ad invalid");
                }
                return;
            }
        }
    }

    @Override
    public void bindView(ViewGroup root, boolean isNative) {

    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void release() {
    }
}
