// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e): every express ad request answers "no fill"
// through NativeExpressADListener.onNoAD, on the main thread. Written from the app's calls, not
// from the vendor's code.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Loads template-rendered ("express") feed ads for one placement and reports them to its listener.
 */
public class NativeExpressAD {
    private final Context context;
    private final ADSize adSize;
    private final String posId;
    private final NativeExpressADListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private VideoOption videoOption;
    private int minVideoDuration;
    private int maxVideoDuration;

    public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.adSize = adSize;
        this.posId = posId;
        this.listener = listener;
    }

    /** Applies to the next loadAD call. */
    public void setVideoOption(VideoOption option) {
        this.videoOption = option;
    }

    /** Shortest video, in seconds, the next loadAD call accepts. */
    public void setMinVideoDuration(int seconds) {
        this.minVideoDuration = seconds;
    }

    /** Longest video, in seconds, the next loadAD call accepts. */
    public void setMaxVideoDuration(int seconds) {
        this.maxVideoDuration = seconds;
    }

    /**
     * Requests up to count ads. The stand-in has none: the answer is always onNoAD, posted to the
     * main thread so that it arrives after this call returns, as a network answer would.
     */
    public void loadAD(int count) {
        final NativeExpressADListener target = listener;
        if (target == null) {
            return;
        }
        final AdError error = AdError.noFill(posId);
        mainHandler.post(() -> target.onNoAD(error));
    }

    /** Receives the load, render and interaction events of express ads, on the main thread. */
    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> ads);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }
}
