/*
 * Turns GDT native unified load results into calls on the draw-ad manager. A non-empty list is
 * logged, and only its first ad is wrapped in a GdtFeedPresenter and handed over as a "gdt" load.
 * A null or empty list is treated as no ad, and onNoAD logs the error and reports "gdt" as failed.
 */
package app.ads2;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import collections.CollectionUtils;
import app.common.StringFormat;
import app.logging.LogWriter;
import app.media.Logger;
import app.util2.AppUtils;

import java.util.List;
import app.ads2.NativeAdMapper;

public final class GdtUnifiedAdListener implements NativeADUnifiedListener {
    public final GdtAdLoader loader;

    public GdtUnifiedAdListener(GdtAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onADLoaded(List list) {
        if (list == null || list.isEmpty()) {
            // A null error logs as "onNoAd null" before the failure is reported, so an empty
            // result and an SDK error look the same to the manager.
            onNoAD(null);
            return;
        }
        String message = "onADLoaded:".concat(CollectionUtils.joinToString(list, null, null, null, 0, (kotlin.jvm.functions.Function1) NativeAdMapper.INSTANCE, 31));
        LogWriter logger = Logger.logger;
        AppUtils.logInfo("gdtloader", message);
        // Any ads after the first in the list are not wrapped or passed on.
        this.loader.manager.onAdLoaded("gdt", new GdtFeedPresenter(this.loader.activity, (NativeUnifiedADData) list.get(0), this.loader.manager));
    }

    @Override
    public final void onNoAD(AdError adError) {
        Logger.logError("gdtloader", "onNoAd " + (adError != null ? StringFormat.concatIntString("adError code:", adError.getErrorCode(), " msg:", adError.getErrorMsg()) : null));
        this.loader.manager.onFailed("gdt");
    }
}
