// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e): every self-rendered ad request answers
// "no fill" through NativeADUnifiedListener.onNoAD, on the main thread. Written from the app's
// calls, not from the vendor's code.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

/**
 * Loads self-rendered ("unified") native ads for one placement and reports them to its listener.
 */
public class NativeUnifiedAD {
    private final Context context;
    private final String posId;
    private final NativeADUnifiedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int minVideoDuration;
    private int maxVideoDuration;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /** Shortest video, in seconds, the next loadData call accepts. */
    public void setMinVideoDuration(int seconds) {
        this.minVideoDuration = seconds;
    }

    /** Longest video, in seconds, the next loadData call accepts. */
    public void setMaxVideoDuration(int seconds) {
        this.maxVideoDuration = seconds;
    }

    /**
     * Requests up to count ads. The stand-in has none: the answer is always onNoAD, posted to the
     * main thread so that it arrives after this call returns.
     */
    public void loadData(int count) {
        final NativeADUnifiedListener target = listener;
        if (target == null) {
            return;
        }
        final AdError error = AdError.noFill(posId);
        mainHandler.post(() -> target.onNoAD(error));
    }
}
