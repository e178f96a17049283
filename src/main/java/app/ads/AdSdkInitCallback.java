/*
 * Receives the ad SDK's init result and only logs it under tag TTAdInit: a failure as an error
 * with its code and message, and a success as info built from "success:" and TTAdSdk.isSdkReady().
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import app.media.Logger;
import app.util2.AppUtils;

public final class AdSdkInitCallback implements TTAdSdk.Callback {
    @Override
    public final void fail(int i, String str) {
        Logger.logError("TTAdInit", "fail code=" + i + " msg=" + str);
    }

    @Override
    public final void success() {
        String str = androidx.media3.common.util.c_2.r("success:", TTAdSdk.isSdkReady());
        AppUtils.logInfo("TTAdInit", str);
    }
}
