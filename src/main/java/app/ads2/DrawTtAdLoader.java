/*
 * Starts a TT express draw-feed request for a single ad sized to the full screen, with this loader
 * as the result listener. The loaded ad or the failure therefore arrives through the callbacks
 * inherited from TtAdLoader.
 */
package app.ads2;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.AdSlot;

import activityresult.AppContext;
import app.logging.LogWriter;
import app.media.Logger;
import app.media.ScreenUtil;
import app.util2.AppUtils;

public final class DrawTtAdLoader extends TtAdLoader {
    public final String slotCodeId = "YOUR_TT_CODE_ID";

    public DrawTtAdLoader(FragmentActivity activity, DrawAdLoadManager manager) {
        super(activity, manager, "drawttloader");
    }

    @Override
    public final void start() {
        LogWriter logger = Logger.logger;
        AppUtils.logInfo("drawttloader", "start load");
        float shortSide2 = ScreenUtil.getInstance().shortSide;
        AppContext appContext = AppContext.instance;
        // the accepted size is given in dp
        float shortSide = shortSide2 / appContext.context.getResources().getDisplayMetrics().density;
        float longSide = ScreenUtil.getInstance().longSide / appContext.context.getResources().getDisplayMetrics().density;
        adNative.loadExpressDrawFeedAd(new AdSlot.Builder().setCodeId(this.slotCodeId).setExpressViewAcceptedSize(shortSide, longSide).setAdCount(1).build(), this);
    }
}
