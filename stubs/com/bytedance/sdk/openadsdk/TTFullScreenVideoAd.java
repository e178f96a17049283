// Stand-in for the Pangle / CSJ ads SDK (GroMore mediation), written from the app's calls: every
// ad load answers no fill, so no full-screen video ad is ever handed out.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * A loaded full-screen video ad. The stand-in SDK never creates one; the type is here for the
 * callbacks.
 */
public interface TTFullScreenVideoAd {
    int getFullVideoAdType();

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    void showFullScreenVideoAd(Activity activity);

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
