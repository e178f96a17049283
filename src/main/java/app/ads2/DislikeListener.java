/*
 * Receives TT dislike-dialog callbacks for one rendered express ad and logs each one under the
 * loader's tag. Only a selection has an effect: it tells the loader's manager that the ad in this
 * container was closed, which for DrawAdLoadManager invokes its preview callback.
 */
package app.ads2;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import app.logging.LogWriter;
import app.media.Logger;
import app.util2.AppUtils;

public final class DislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final ViewGroup container;
    public final TtAdLoader loader;

    public DislikeListener(TtAdLoader loader, ViewGroup viewGroup) {
        this.loader = loader;
        this.container = viewGroup;
    }

    @Override
    public final void onSelected(int position, String value, boolean z) {
        TtAdLoader loader = this.loader;
        String tag = loader.tag;
        String message = "dislike selected[" + position + "]:" + value + ", enforce:" + z;
        LogWriter logger = Logger.logger;
        AppUtils.logInfo(tag, message);
        // Show and cancel only log, so the ad stays in place unless the user picks an option.
        loader.manager.onAdClosed(this.container);
    }

    @Override
    public final void onShow() {
        String tag = this.loader.tag;
        LogWriter logger = Logger.logger;
        AppUtils.logInfo(tag, "dislike show");
    }

    @Override
    public final void onCancel() {
        String tag = this.loader.tag;
        LogWriter logger = Logger.logger;
        AppUtils.logInfo(tag, "cancel dislike");
    }
}
