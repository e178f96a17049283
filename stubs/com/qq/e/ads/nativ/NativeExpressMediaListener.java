// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e): it answers every ad request with "no fill",
// so no video event is ever sent. Written from the app's calls, not from the vendor's code.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

/**
 * Video playback events of an express ad view, set with NativeExpressADView.setMediaListener.
 */
public interface NativeExpressMediaListener {
    void onVideoStart(NativeExpressADView view);

    void onVideoError(NativeExpressADView view, AdError error);
}
