/*
 * Reacts to full-screen ad events by updating the shared FullScreenAdController. Both callbacks
 * cancel everything queued on the controller's handler. Only onNoAd runs the fallback action.
 */
package app.animation;

import app.ad.AdListener;
import app.media.Logger;

import kotlin.jvm.functions.Function0;

public final class FullScreenAdListener implements AdListener {
    public final FullScreenAdController controller;
    public final Function0 noAdCallback;

    public FullScreenAdListener(FullScreenAdController fullScreenAdController, Function0 fallbackAction) {
        this.controller = fullScreenAdController;
        this.noAdCallback = fallbackAction;
    }

    @Override
    public final void onAdClosed() {
        // Dismissed is set before the queue is cleared.
        this.controller.dismissed = true;
        this.controller.handler.removeCallbacksAndMessages((Object) null);
    }

    @Override
    public final void onNoAd() {
        // Pending handler work is cleared before the fallback runs, so a delayed task cannot also
        // fire. Dismissed stays false on this path.
        this.controller.handler.removeCallbacksAndMessages((Object) null);
        Logger.logError("FullScreenAdCtrl", "on no ad");
        this.noAdCallback.invoke();
    }
}
