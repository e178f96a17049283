/*
 * Drives one GDT unified interstitial ad and acts as its listener. start sets the video duration
 * bounds and requests a full-screen ad, and the SDK answers through the callbacks here.
 * onADReceive wraps this object in an AdPresenter of type 0 and hands it to the owner under the
 * key "gdt". onNoAD and onVideoError report a failure under that key, and onADExposure reports it
 * as shown. onADClosed runs the owner's onComplete, and the remaining callbacks only log.
 */
package app.ad.fullscreen;

import app.ads.AdLoadTask;
import app.util2.AppUtils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public final class GdtFullscreenAd implements AdLoadTask
        , UnifiedInterstitialADListener
        , UnifiedInterstitialMediaListener
        , ADRewardListener {
    /**
     * AdPresenter passes this activity to showFullScreenAD.
     */
    public final Activity activity;
    public final UnifiedInterstitialAD interstitialAd;
    /**
     * Receives the load, failure and shown reports; its onComplete ends the flow when the ad
     * closes.
     */
    public final FullscreenAdLoader owner;

    public GdtFullscreenAd(FragmentActivity context, FullscreenAdLoader owner) {
        activity = context;
        this.owner = owner;
        // Passing this as the listener routes the load result to onADReceive or onNoAD below.
        interstitialAd = new UnifiedInterstitialAD(context, "YOUR_GDT_PLACEMENT_ID", this);
        // An empty body means negative feedback events are accepted but ignored.
        interstitialAd.setNegativeFeedbackListener(() -> {
        });
    }

    @Override
    public void onADReceive() {
        // The media and reward listeners are attached only once an ad has arrived, not in the
        // constructor.
        interstitialAd.setMediaListener(this);
        interstitialAd.setRewardListener(this);
        String eCPMLevel = interstitialAd.getECPMLevel();
        int eCPM = interstitialAd.getECPM();
        int videoDuration = interstitialAd.getVideoDuration();
        int adPatternType = interstitialAd.getAdPatternType();
        // Either extra-info value may be absent, in which case the log shows "null".
        Object mp = interstitialAd.getExtraInfo().get("mp");
        Object request_id = interstitialAd.getExtraInfo().get("request_id");
        String text = "onADReceive，" + " eCPMLevel = " + eCPMLevel + ", ECPM: " + eCPM + ", videoduration=" + videoDuration
                + ", adPatternType=" + adPatternType + ", testExtraInfo:" + mp + ", request_id:" + request_id;
        AppUtils.logInfo("fsgdtloader", text);

        // Type 0 makes AdPresenter cast the task back to GdtFullscreenAd when it shows.
        owner.onLoaded("gdt", new AdPresenter(this, 0));
    }

    @Override
    public void onNoAD(AdError error) {
        // A null error still produces a log line, reading "onNoAD null".
        String text = "onNoAD " + (error == null ? null : ("adError code:" + error.getErrorCode() + " msg:" + error.getErrorMsg()));
        AppUtils.logInfo("fsgdtloader", text);
        owner.reportFailed("gdt");
    }

    @Override
    public void onADOpened() {
        AppUtils.logInfo("fsgdtloader", "onADOpened");
    }

    @Override
    public void onADExposure() {
        AppUtils.logInfo("fsgdtloader", "onADExposure");
        // Exposure, not onADOpened, is the event counted as shown.
        owner.reportShown("gdt");
    }

    @Override
    public void onADClicked() {
        AppUtils.logInfo("fsgdtloader", "onADClicked");
    }

    @Override
    public void onADLeftApplication() {
        AppUtils.logInfo("fsgdtloader", "onADLeftApplication");
    }

    @Override
    public void onADClosed() {
        AppUtils.logInfo("fsgdtloader", "onADClosed");
        // Runs the same callback that FullscreenAdLoader.finish runs, so closing the ad ends the
        // picker flow.
        owner.onComplete.invoke();
    }

    @Override
    public void onVideoCached() {
        AppUtils.logInfo("fsgdtloader", "onVideoCached");
    }

    @Override
    public void onVideoComplete() {
        AppUtils.logInfo("fsgdtloader", "onVideoComplete");
    }

    @Override
    public void onVideoInit() {
        AppUtils.logInfo("fsgdtloader", "onVideoInit");
    }

    @Override
    public void onVideoLoading() {
        AppUtils.logInfo("fsgdtloader", "onVideoLoading");
    }

    @Override
    public void onVideoReady(long l) {
        AppUtils.logInfo("fsgdtloader", "onVideoReady, duration = " + l);
    }

    @Override
    public void onVideoStart() {
        AppUtils.logInfo("fsgdtloader", "onVideoStart");
    }

    @Override
    public void onVideoPause() {
        AppUtils.logInfo("fsgdtloader", "onVideoPause");
    }

    @Override
    public void onVideoPageOpen() {
        AppUtils.logInfo("fsgdtloader", "onVideoPageOpen");
    }

    @Override
    public void onVideoPageClose() {
        AppUtils.logInfo("fsgdtloader", "onVideoPageClose");
    }

    @Override
    public void onVideoError(AdError adError) {
        String text = "onVideoError " + (adError == null ? null : ("adError code:" + adError.getErrorCode() + " msg:" + adError.getErrorMsg()));
        AppUtils.logInfo("fsgdtloader", text);
        // A playback error is reported under the same "gdt" key as a load failure, so it can
        // follow a successful onLoaded.
        owner.reportFailed("gdt");
    }

    @Override
    public void onRenderSuccess() {
        AppUtils.logInfo("fsgdtloader", "onRenderSuccess");
    }

    @Override
    public void onRenderFail() {
        AppUtils.logInfo("fsgdtloader", "onRenderFail");
    }

    @Override
    public void onReward(Map<String, Object> map) {
        String text = "onReward " + map.get("transId");
        AppUtils.logInfo("fsgdtloader", text);
    }

    @Override
    public void start() {
        AppUtils.logInfo("fsgdtloader", "start load");
        // Both bounds are set before every load, so each request asks for a video with a duration
        // between 1 and 20.
        interstitialAd.setMinVideoDuration(1);
        interstitialAd.setMaxVideoDuration(20);
        interstitialAd.loadFullScreenAD();
    }

    @Override
    public void onDestroy() {

    }
}
