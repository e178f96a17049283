// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e): every interstitial request answers
// "no fill" through onNoAD. Written from the app's calls, not from the vendor's code.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

/**
 * Load, render and display events of an interstitial ad, delivered on the main thread.
 */
public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onVideoCached();

    void onNoAD(AdError error);

    void onRenderSuccess();

    void onRenderFail();

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();
}
