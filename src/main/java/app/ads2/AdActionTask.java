/*
 * Wraps one loaded ad from either network behind the AdInstance interface and picks its behaviour
 * from the kind tag set at construction. Kind 0 holds a TT express ad with its TtAdLoader, kind 1
 * a GDT express view with its GdtFeedLoader, and any other kind a TT reward video with its
 * RewardVideoLoader. render attaches listeners and starts rendering for kinds 0 and 1.
 * showRewardVideo acts only for the reward kind, onDestroy releases the ad only for kinds 0 and 1,
 * and the pause, resume and show hooks do nothing.
 */
package app.ads2;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.nativ.NativeExpressADView;

import adloader.GdtFeedLoader;
import app.ads.AdInstance;
import app.logging.LogWriter;
import app.media.Logger;
import app.reward.RewardVideoLoader;
import app.util2.AppUtils;

public final class AdActionTask implements AdInstance {
    // 0: TT express ad (owner = loader, payload = ad); 1: GDT express view (owner = view, payload = loader);
    // otherwise: reward video (owner = ad, payload = reward loader)
    public final int kind;
    public final Object owner;
    public final Object payload;

    public AdActionTask(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public final void onDestroy() {
        switch (this.kind) {
            case 0:
                ((TTNativeExpressAd) this.payload).destroy();
                return;
            case 1:
                ((NativeExpressADView) this.owner).destroy();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void showRewardVideo() {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                TTRewardVideoAd tTRewardVideoAd = (TTRewardVideoAd) this.owner;
                RewardVideoLoader rewardVideoLoader = (RewardVideoLoader) this.payload;
                // The ad is shown on the activity the reward loader holds, and the loader's
                // pendingAd field is cleared only after the show has been requested.
                tTRewardVideoAd.showRewardVideoAd(rewardVideoLoader.activity);
                rewardVideoLoader.pendingAd = null;
                return;
        }
    }

    @Override
    public final void render(ViewGroup viewGroup, boolean z) {
        switch (this.kind) {
            case 0:
                TtAdLoader ttAdLoader = (TtAdLoader) this.owner;
                TTNativeExpressAd tTNativeExpressAd = (TTNativeExpressAd) this.payload;
                // All listeners are attached before render() so that render success or failure,
                // video errors and dislike choices already reach the loader's manager, together
                // with the container passed in here.
                tTNativeExpressAd.setVideoAdListener(new VideoAdListener(ttAdLoader));
                tTNativeExpressAd.setCanInterruptVideoPlay(true);
                tTNativeExpressAd.setDislikeCallback(ttAdLoader.activity, new DislikeListener(ttAdLoader, viewGroup));
                tTNativeExpressAd.setExpressInteractionListener(new ExpressAdInteractionListener(ttAdLoader, viewGroup));
                // Stamped just before render() so that ExpressAdInteractionListener can log how
                // long rendering took.
                ttAdLoader.loadStartTime = System.currentTimeMillis();
                tTNativeExpressAd.render();
                return;
            case 1:
                NativeExpressADView nativeExpressADView = (NativeExpressADView) this.owner;
                // An invalid view is never rendered; the loader's callback gets onShowFailed
                // instead, and the container is not stored.
                if (nativeExpressADView.isValid()) {
                    GdtFeedLoader gdtFeedLoader = (GdtFeedLoader) this.payload;
                    // The container and start time are set on the loader before render() begins.
                    gdtFeedLoader.container = viewGroup;
                    LogWriter logger = Logger.logger;
                    AppUtils.logInfo("feedgdtloader", "serve container for show");
                    gdtFeedLoader.startTime = System.currentTimeMillis();
                    nativeExpressADView.render();
                    return;
                }
                Logger.logError("feedgdtloader", "ad invalid");
                ((GdtFeedLoader) this.payload).callback.onShowFailed();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onResume() {
    }
}
