// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e): every interstitial request answers
// "no fill" through UnifiedInterstitialADListener.onNoAD, on the main thread, and nothing is ever
// shown. Written from the app's calls, not from the vendor's code.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.Map;

/**
 * A full-screen interstitial for one placement. The getters describe the loaded ad; with no ad
 * loaded they give empty values.
 */
public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private NegativeFeedbackListener negativeFeedbackListener;
    private UnifiedInterstitialMediaListener mediaListener;
    private ADRewardListener rewardListener;
    private int minVideoDuration;
    private int maxVideoDuration;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
        this.negativeFeedbackListener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        this.mediaListener = listener;
    }

    public void setRewardListener(ADRewardListener listener) {
        this.rewardListener = listener;
    }

    /** Shortest video, in seconds, the next load accepts. */
    public void setMinVideoDuration(int seconds) {
        this.minVideoDuration = seconds;
    }

    /** Longest video, in seconds, the next load accepts. */
    public void setMaxVideoDuration(int seconds) {
        this.maxVideoDuration = seconds;
    }

    /**
     * Loads a full-screen ad. The stand-in has none: the answer is always onNoAD, posted to the
     * main thread so that it arrives after this call returns.
     */
    public void loadFullScreenAD() {
        final UnifiedInterstitialADListener target = listener;
        if (target == null) {
            return;
        }
        final AdError error = AdError.noFill(posId);
        mainHandler.post(() -> target.onNoAD(error));
    }

    /** No ad is ever loaded, so none is valid. */
    public boolean isValid() {
        return false;
    }

    /** Shows nothing: there is no loaded ad. */
    public void showFullScreenAD(Activity activity) {
    }

    /** Price level of the loaded ad; null when none is loaded. */
    public String getECPMLevel() {
        return null;
    }

    /** Price of the loaded ad; -1 when none is loaded. */
    public int getECPM() {
        return -1;
    }

    /** Video length of the loaded ad; 0 when none is loaded. */
    public int getVideoDuration() {
        return 0;
    }

    /** Pattern type of the loaded ad; 0 when none is loaded. */
    public int getAdPatternType() {
        return 0;
    }

    /** Extra details of the loaded ad (e.g. "request_id"); empty when none is loaded. */
    public Map<String, Object> getExtraInfo() {
        return Collections.emptyMap();
    }
}
