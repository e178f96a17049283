// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e): every splash request answers "no fill"
// through SplashADListener.onNoAD, on the main thread, and nothing is ever shown. Written from the
// app's calls, not from the vendor's code.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.util.AdError;

/**
 * A splash ad for one placement: fetchAdOnly loads it, showAd puts a loaded ad into a container.
 */
public class SplashAD {
    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelayMs;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ADRewardListener rewardListener;

    /** fetchDelayMs is the longest the load may take, in milliseconds. */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelayMs) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.fetchDelayMs = fetchDelayMs;
    }

    public void setRewardListener(ADRewardListener listener) {
        this.rewardListener = listener;
    }

    /**
     * Loads without showing. The stand-in has no ad: the answer is always onNoAD, posted to the
     * main thread so that it arrives after this call returns.
     */
    public void fetchAdOnly() {
        final SplashADListener target = listener;
        if (target == null) {
            return;
        }
        final AdError error = AdError.noFill(posId);
        mainHandler.post(() -> target.onNoAD(error));
    }

    /** Shows a loaded ad in container. No ad is ever loaded here, so nothing is added. */
    public void showAd(ViewGroup container) {
    }
}
