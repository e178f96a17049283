/*
 * Forwards GDT native ad and media events for one presenter into its inflated layout and its ready
 * flag. Status changes refresh the call-to-action view with the presenter's ad data. A video start
 * shows the close button and tells that view, and a video completion also notifies it. A video
 * error clears the presenter's ready flag, and the remaining events only log or do nothing.
 */
package app.ads2;

import com.synonex.videoinspector.ads.databinding.GdtFsFeedBinding;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

import app.common.StringFormat;
import app.logging.LogWriter;
import app.media.Logger;
import app.util2.AppUtils;

public final class GdtFeedEventListener implements NativeADEventListener, NativeADMediaListener {
    public final GdtFsFeedBinding binding;
    public final GdtFeedPresenter presenter;

    public GdtFeedEventListener(GdtFsFeedBinding gdtFsFeedBinding, GdtFeedPresenter gdtFeedPresenter) {
        this.presenter = gdtFeedPresenter;
        this.binding = gdtFsFeedBinding;
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADError(AdError adError) {
        // A null error is logged as "onADError null", because the ternary yields null and string
        // concatenation prints it as "null".
        Logger.logError("gdtPresenter", "onADError " + (adError != null ? StringFormat.concatIntString("adError code:", adError.getErrorCode(), " msg:", adError.getErrorMsg()) : null));
    }

    @Override
    public void onADExposed() {
        String message = StringFormat.concat("onADExposed:", presenter.adData.getTitle());
        LogWriter logger = Logger.logger;
        AppUtils.logInfo("gdtPresenter", message);
    }

    @Override
    public void onADStatusChanged() {
        // Reads the ad data from the presenter each time, so the view is updated from the same ad
        // object that was bound in render.
        this.binding.gdtCta.updateAdStatus(presenter.adData);
    }

    @Override
    public void onVideoClicked() {
    }

    @Override
    public void onVideoCompleted() {
        LogWriter logger = Logger.logger;
        AppUtils.logInfo("gdtPresenter", "onVideoCompleted");
        GdtFsFeedBinding binding = this.binding;
        com.bumptech.glide.d_2.A(binding.btnClose);
        binding.gdtCta.onVideoCompleted();
    }

    @Override
    public void onVideoError(AdError adError) {
        String message = StringFormat.concat("onVideoError:", adError != null ? StringFormat.concatIntString("adError code:", adError.getErrorCode(), " msg:", adError.getErrorMsg()) : null);
        LogWriter logger = Logger.logger;
        AppUtils.logInfo("gdtPresenter", message);
        // From here on, GdtFeedPresenter skips startVideo, pauseVideo, resumeVideo and stopVideo
        // for this ad, although destroy() still runs.
        presenter.ready = false;
    }

    @Override
    public void onVideoInit() {
    }

    @Override
    public void onVideoLoaded(int i) {
    }

    @Override
    public void onVideoLoading() {
        LogWriter logger = Logger.logger;
        AppUtils.logInfo("gdtPresenter", "onVideoLoading");
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoReady() {
    }

    @Override
    public void onVideoResume() {
    }

    @Override
    public void onVideoStart() {
        GdtFsFeedBinding binding = this.binding;
        // 0 is View.VISIBLE; the close button is made visible again when playback starts.
        binding.btnClose.setVisibility(0);
        binding.gdtCta.onVideoStarted();
    }

    @Override
    public void onVideoStop() {
    }
}
