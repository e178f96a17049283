package app.ad.reward;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.ad.BaseAdLoader;
import app.ad.fullscreen.AdPresenter;
import app.ads.AdLoadTask;
import app.media.Logger;
import app.util2.AppUtils;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Loads one GDT reward video for a full-screen ad loader and reports load, failure, exposure and
 * close to it. A delivered ad goes to the owner as an AdPresenter of type 1, whose show() checks
 * {@link #rewardVideoAd} is still valid and shows it on {@link #activity}.
 */
public final class GdtRewardedAd implements AdLoadTask, RewardVideoADListener {
    public final Activity activity;
    public final RewardVideoAD rewardVideoAd;
    public final BaseAdLoader owner;

    public GdtRewardedAd(FragmentActivity activity, BaseAdLoader owner) {
        this.activity = activity;
        this.owner = owner;
        // Nothing is requested until start() runs.
        this.rewardVideoAd = new RewardVideoAD(activity, "YOUR_GDT_PLACEMENT_ID", this);
    }

    @Override
    public void start() {
        AppUtils.logInfo("rewdgdtloader", "start load");
        this.rewardVideoAd.loadAD();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onADLoad() {
        AppUtils.logInfo("rewdgdtloader", "onADLoad");
        this.owner.onLoaded("gdt", new AdPresenter(this, 1));
    }

    @Override
    public void onVideoCached() {
        AppUtils.logInfo("rewdgdtloader", "onVideoCached");
    }

    @Override
    public void onADShow() {
        AppUtils.logInfo("rewdgdtloader", "onADShow");
    }

    @Override
    public void onADExpose() {
        AppUtils.logInfo("rewdgdtloader", "onADExpose");
        // Exposure is what counts as shown, as for the full-screen ad.
        this.owner.reportShown("gdt");
    }

    @Override
    public void onReward(Map<String, Object> map) {
        AppUtils.logInfo("rewdgdtloader", "onReward " + (map == null ? null : map.get("transId")));
    }

    @Override
    public void onADClick() {
        AppUtils.logInfo("rewdgdtloader", "onADClick");
    }

    @Override
    public void onVideoComplete() {
        AppUtils.logInfo("rewdgdtloader", "onVideoComplete");
    }

    @Override
    public void onADClose() {
        AppUtils.logInfo("rewdgdtloader", "onADClose");
        this.owner.finish();
    }

    @Override
    public void onError(AdError adError) {
        Logger.logError("rewdgdtloader", "onError " + (adError == null ? null : "adError code:" + adError.getErrorCode() + " msg:" + adError.getErrorMsg()));
        this.owner.reportFailed("gdt");
    }
}
