// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e): it answers every ad request with "no fill",
// so it never creates one of these views. Written from the app's calls, not from the vendor's
// code.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.pi.AdData;

/**
 * One loaded express ad. The app adds it to its own layouts and calls render() to draw it.
 */
public class NativeExpressADView extends FrameLayout {
    private AdData boundData;
    private NegativeFeedbackListener negativeFeedbackListener;
    private NativeExpressMediaListener mediaListener;
    private boolean destroyed;

    /** Only the SDK creates these views, for ads it has loaded. */
    NativeExpressADView(Context context, AdData boundData) {
        super(context);
        this.boundData = boundData;
    }

    /** The data of the ad shown here; null once destroyed. */
    public AdData getBoundData() {
        return boundData;
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
        this.negativeFeedbackListener = listener;
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
        this.mediaListener = listener;
    }

    /** False once destroyed, or when there is no ad data to show. */
    public boolean isValid() {
        return !destroyed && boundData != null;
    }

    /** Draws the ad into this view. The stand-in holds no ad content, so the view stays empty. */
    public void render() {
    }

    /** Releases the ad: drops its data and listeners and empties the view. */
    public void destroy() {
        destroyed = true;
        boundData = null;
        negativeFeedbackListener = null;
        mediaListener = null;
        removeAllViews();
    }
}
