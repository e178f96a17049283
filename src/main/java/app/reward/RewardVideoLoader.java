package app.reward;

import android.app.Activity;

import app.ads.AdInstance;

/**
 * Reward video step of a page: the activity the reward ad is shown on and the loaded reward ad
 * still waiting to be shown. AdActionTask shows that ad on {@link #activity} and then clears
 * {@link #pendingAd}, so an ad is shown at most once.
 */
public final class RewardVideoLoader {
    public final Activity activity;
    /** Loaded reward ad not shown yet, or null. */
    public AdInstance pendingAd;

    public RewardVideoLoader(Activity activity) {
        this.activity = activity;
    }
}
