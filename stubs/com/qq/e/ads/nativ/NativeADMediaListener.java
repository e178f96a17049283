// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e): it answers every ad request with "no fill",
// so no video event is ever sent. Written from the app's calls, not from the vendor's code.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

/**
 * Video playback events of a unified ad bound to a MediaView.
 */
public interface NativeADMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady();

    /** The video is loaded; the argument is its length. */
    void onVideoLoaded(int videoDuration);

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError(AdError error);

    void onVideoStop();

    void onVideoClicked();
}
