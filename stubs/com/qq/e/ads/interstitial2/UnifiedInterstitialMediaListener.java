// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e): it answers every ad request with "no fill",
// so no video event is ever sent. Written from the app's calls, not from the vendor's code.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

/**
 * Video playback events of an interstitial video ad.
 */
public interface UnifiedInterstitialMediaListener {
    void onVideoInit();

    void onVideoLoading();

    /** The video is ready to play; videoDuration is its length. */
    void onVideoReady(long videoDuration);

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError(AdError error);

    void onVideoPageOpen();

    void onVideoPageClose();
}
