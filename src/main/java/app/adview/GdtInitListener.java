/*
 * Receives the ad SDK's start result and only logs it under the init tag: an error with the
 * exception on failure, an info line on success.
 */
package app.adview;

import com.qq.e.comm.managers.GDTAdSdk;

import app.media.Logger;

public final class GdtInitListener implements GDTAdSdk.OnStartListener {
    @Override
    public final void onStartFailed(Exception exc) {
        Logger.logErrorArgs("GdtAdInit", "init sdk failed", exc);
    }

    @Override
    public final void onStartSuccess() {
        Logger.logInfo("GdtAdInit", "init sdk success");
    }
}
