// Stand-in for the Pangle / CSJ ads SDK (GroMore mediation), written from the app's calls: every
// ad load answers no fill, so no reward video ad is ever handed out.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * A loaded reward video ad. The stand-in SDK never creates one.
 */
public interface TTRewardVideoAd {
    void showRewardVideoAd(Activity activity);
}
