/*
 * Requests one express feed ad at the width given to the constructor, through the inherited
 * adNative. This loader is passed as the listener for the result.
 */
package adloader;

import androidx.fragment.app.FragmentActivity;

import app.ads2.TtAdLoader;
import app.util2.AppUtils;

import com.bytedance.sdk.openadsdk.AdSlot;

public final class TtFeedLoader extends TtAdLoader {
    public final float expressWidth;
    public final String slotId;

    public TtFeedLoader(FragmentActivity activity, FeedAdLoadManager feedAdLoader, float f) {
        super(activity, feedAdLoader, "feedttloader");
        this.expressWidth = f;
        this.slotId = "YOUR_TT_CODE_ID";
    }

    @Override
    public final void start() {
        AppUtils.logInfo("feedttloader", "start load");
        // Height is passed as 0, so only the caller's width is fixed.
        AdSlot act = new AdSlot.Builder().setCodeId(this.slotId).setExpressViewAcceptedSize(this.expressWidth, 0.0f).setAdCount(1).build();
        this.adNative.loadNativeExpressAd(act, this);
    }
}
