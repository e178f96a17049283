/*
 * Handles render and interaction callbacks for one TT express ad, holding the loader and the
 * container that was passed to render. A click only logs, and a show reports "tt" to the manager.
 * A render failure or success logs the time since loader.loadStartTime and reports to the manager;
 * a success also hands over the container and the rendered view.
 */
package app.ads2;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.common.StringFormat;
import app.logging.LogWriter;
import app.media.Logger;
import app.util2.AppUtils;

public final class ExpressAdInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final ViewGroup container;
    public final TtAdLoader loader;

    public ExpressAdInteractionListener(TtAdLoader loader, ViewGroup viewGroup) {
        this.loader = loader;
        this.container = viewGroup;
    }

    @Override
    public final void onAdClicked(View view, int position) {
        String tag = this.loader.tag;
        String message = StringFormat.concatInt("ad clicked:", position);
        LogWriter logger = Logger.logger;
        AppUtils.logInfo(tag, message);
    }

    @Override
    public final void onAdShow(View view, int position) {
        TtAdLoader loader = this.loader;
        String tag = loader.tag;
        String message = StringFormat.concatInt("ad shown:", position);
        LogWriter logger = Logger.logger;
        AppUtils.logInfo(tag, message);
        loader.manager.onAdShown("tt");
    }

    @Override
    public final void onRenderFail(View view, String str, int i) {
        TtAdLoader loader = this.loader;
        String tag = loader.tag;
        // Measured from the stamp set in AdActionTask.render; for example, a stamp at 1000 ms and
        // a failure at 1350 ms logs 350.
        long elapsed = System.currentTimeMillis() - loader.loadStartTime;
        String message = "onRenderFail:" + view + " " + i + ":" + str + " " + elapsed;
        LogWriter logger = Logger.logger;
        AppUtils.logInfo(tag, message);
        loader.manager.onShowFailed();
    }

    @Override
    public final void onRenderSuccess(View view, float width, float height) {
        TtAdLoader loader = this.loader;
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - loader.loadStartTime;
        String message = "onRenderSuccess:" + view + " " + width + "x" + height + " " + elapsed;
        LogWriter logger = Logger.logger;
        AppUtils.logInfo(tag, message);
        // The manager receives the same container that was given to AdActionTask.render, together
        // with the view the SDK produced.
        loader.manager.onRenderSuccess(this.container, view);
    }
}
