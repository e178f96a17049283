// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e): every reward video request answers "no fill"
// through RewardVideoADListener.onError, on the main thread; nothing is ever valid or shown.
// Written from the app's calls, not from the vendor's code.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /** Loads a reward video. The stand-in has none: the answer is always a no-fill error. */
    public void loadAD() {
        final RewardVideoADListener target = listener;
        if (target == null) {
            return;
        }
        final AdError error = AdError.noFill(posId);
        mainHandler.post(() -> target.onError(error));
    }

    /** No video is ever loaded, so none is valid. */
    public boolean isValid() {
        return false;
    }

    /** Shows nothing: there is no loaded video. */
    public void showAD(Activity activity) {
    }
}
