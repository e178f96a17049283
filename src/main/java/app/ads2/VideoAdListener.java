/*
 * Receives video playback callbacks for one TT express ad and logs each one under the loader's
 * tag. Only onVideoError does more than log: it tells the loader's manager the show failed, the
 * same call ExpressAdInteractionListener makes on a render failure. Progress updates are ignored.
 */
package app.ads2;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.common.StringFormat;
import app.logging.LogWriter;
import app.media.Logger;
import app.util2.AppUtils;

public final class VideoAdListener implements TTNativeExpressAd.ExpressVideoAdListener {
    public final TtAdLoader loader;

    public VideoAdListener(TtAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onClickRetry() {
        String tag = this.loader.tag;
        LogWriter logger = Logger.logger;
        AppUtils.logInfo(tag, "onClickRetry");
    }

    @Override
    public final void onProgressUpdate(long j, long j2) {
    }

    @Override
    public final void onVideoAdComplete() {
        String tag = this.loader.tag;
        LogWriter logger = Logger.logger;
        // Completion is only logged; the manager is not told.
        AppUtils.logInfo(tag, "onVideoAdComplete");
    }

    @Override
    public final void onVideoAdContinuePlay() {
        String tag = this.loader.tag;
        LogWriter logger = Logger.logger;
        AppUtils.logInfo(tag, "onVideoAdContinuePlay");
    }

    @Override
    public final void onVideoAdPaused() {
        String tag = this.loader.tag;
        LogWriter logger = Logger.logger;
        AppUtils.logInfo(tag, "onVideoAdPaused");
    }

    @Override
    public final void onVideoAdStartPlay() {
        String tag = this.loader.tag;
        LogWriter logger = Logger.logger;
        AppUtils.logInfo(tag, "onVideoAdStartPlay");
    }

    @Override
    public final void onVideoError(int i, int i2) {
        TtAdLoader loader = this.loader;
        String tag = loader.tag;
        String message = StringFormat.concatIntInt("onVideoError ", i, " extra:", i2);
        LogWriter logger = Logger.logger;
        AppUtils.logInfo(tag, message);
        // The two SDK codes appear only in the log; the manager receives no detail of the error.
        loader.manager.onShowFailed();
    }

    @Override
    public final void onVideoLoad() {
        String tag = this.loader.tag;
        LogWriter logger = Logger.logger;
        AppUtils.logInfo(tag, "onVideoLoad");
    }
}
