/*
 * Shows a loaded TT full-screen video ad on the loader's activity. Before showing, it attaches the
 * loader as both interaction and download listener. The lifecycle and bindView hooks do nothing.
 */
package app.ad.fullscreen;

import android.view.ViewGroup;

import app.ad.AdInstance;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public final class TtFullscreenPresenter implements AdInstance {
    public final TTFullScreenVideoAd ad;
    public final TtFullscreenLoader listener;

    public TtFullscreenPresenter(TTFullScreenVideoAd ad, TtFullscreenLoader listener) {
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void show() {
        // Listeners are set before the ad is shown, so the show and close events reach the loader,
        // which reports "shown" and runs onComplete.
        ad.setFullScreenVideoAdInteractionListener(listener);
        ad.setDownloadListener(listener);
        ad.showFullScreenVideoAd(listener.activity);
    }

    @Override
    public void bindView(ViewGroup root, boolean isNative) {

    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void release() {
    }
}
