// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e): every splash request answers "no fill"
// through onNoAD. Written from the app's calls, not from the vendor's code.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/**
 * Load, display and countdown events of a splash ad, delivered on the main thread.
 */
public interface SplashADListener {
    void onNoAD(AdError error);

    /** The ad is loaded; expireTimestamp is when it stops being valid. */
    void onADLoaded(long expireTimestamp);

    void onADPresent();

    void onADExposure();

    void onADClicked();

    /** Countdown while the ad is shown. */
    void onADTick(long millisUntilFinished);

    void onADDismissed();
}
