// Stand-in for the Pangle / CSJ ads SDK (GroMore mediation), written from the app's calls: every
// ad load answers no fill.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Ad manager returned by TTAdSdk.getAdManager(); it only creates ad natives.
 */
public final class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
