package app.ad.fullscreen;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdLoadTask;
import app.media.Logger;
import app.util2.AppUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Drives one TT full-screen video load and receives the ad's load, interaction and download
 * callbacks. start builds a single-ad slot and requests it, and the result comes back to
 * onFullScreenVideoAdLoad or onError. A loaded ad is wrapped in a TtFullscreenPresenter with this
 * object as its listener, which hands it to the owner under "tt". Once the presenter shows the ad,
 * onAdShow reports it as shown and onAdClose runs the owner's onComplete. The other callbacks only
 * log.
 */
public final class TtFullscreenLoader implements AdLoadTask
        , TTAdNative.FullScreenVideoAdListener
        , TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
        , TTAppDownloadListener {
    /**
     * TtFullscreenPresenter shows the ad on this activity.
     */
    public final Activity activity;
    public final TTAdNative adNative;
    public final FullscreenAdLoader owner;

    public TtFullscreenLoader(FragmentActivity context, FullscreenAdLoader owner) {
        activity = context;
        this.owner = owner;
        // Each loader creates its own TTAdNative from the SDK's ad manager.
        adNative = TTAdSdk.getAdManager().createAdNative(context);
    }

    @Override
    public void onError(int i, String s) {
        Logger.logError("fsttloader", "onLoadFail " + i + ", " + s);
        // Every failure, whether from the SDK or from a null ad, reaches the owner as "tt".
        owner.reportFailed("tt");
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // A null ad is sent through onError with a local code, so the owner sees it the same way
        // as an SDK failure.
        if (null == ad) {
            onError(103393, "no ad");
            return;
        }

        String str;
        int type = ad.getFullVideoAdType();
        // Only the log text depends on this switch. Types 0 to 3 are labelled ordinary, playable,
        // pure-playable and live-stream video, and any other value logs as unknown.
        switch (type) {
            case 0: {
                str = "普通全屏视频，type=" + type;
                break;
            }
            case 1: {
                str = "Playable全屏视频，type=" + type;
                break;
            }
            case 2: {
                str = "纯Playable，type=" + type;
                break;
            }
            case 3: {
                str = "直播流，type=" + type;
                break;
            }
            default: {
                str = "未知类型+type=" + type;
                break;
            }
        }

        AppUtils.logInfo("fsttloader", "loaded " + str);

        // Passing this loader lets the presenter attach it as the interaction and download
        // listener at show time.
        owner.onLoaded("tt", new TtFullscreenPresenter(ad, this));
    }

    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        AppUtils.logInfo("fsttloader", "video cached");
    }

    @Override
    public void onAdShow() {
        AppUtils.logInfo("fsttloader", "on show");
        // This event marks the ad as shown for the owner.
        owner.reportShown("tt");
    }

    @Override
    public void onAdVideoBarClick() {
        AppUtils.logInfo("fsttloader", "bar click");
    }

    @Override
    public void onAdClose() {
        AppUtils.logInfo("fsttloader", "close");
        // Closing the ad runs the loader's completion callback, which ends the picker flow.
        owner.onComplete.invoke();
    }

    @Override
    public void onVideoComplete() {
        AppUtils.logInfo("fsttloader", "complete");
    }

    @Override
    public void onSkippedVideo() {
        AppUtils.logInfo("fsttloader", "skipped");
    }

    @Override
    public void onIdle() {
    }

    /**
     * The download callbacks only fire once the presenter has set this object as the download
     * listener, and they only log.
     */
    @Override
    public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
        AppUtils.logInfo("fsttloader", "download active file:" + fileName);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
        AppUtils.logInfo("fsttloader", "download paused file:" + fileName);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
        AppUtils.logInfo("fsttloader", "download failed file:" + fileName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        AppUtils.logInfo("fsttloader", "download finished app:" + appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        AppUtils.logInfo("fsttloader", "installed app:" + appName);
    }

    @Override
    public void start() {
        AppUtils.logInfo("fsttloader", "start load");
        // Requests exactly one ad for the configured code id, using the LOAD load type.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_TT_CODE_ID")
                .setAdLoadType(TTAdLoadType.LOAD)
                .setAdCount(1)
                .build();
        // The result arrives at onFullScreenVideoAdLoad or onError.
        adNative.loadFullScreenVideoAd(adSlot, this);
    }

    @Override
    public void onDestroy() {

    }
}
