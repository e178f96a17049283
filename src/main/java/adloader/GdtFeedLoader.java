/*
 * Starts a single express feed ad request and routes its callbacks through a kind-0
 * FeedAdListener. That listener reads this loader's callback, container and startTime.
 */
package adloader;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdLoadTask;
import app.util2.AppUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

public final class GdtFeedLoader implements AdLoadTask {
    public final Activity activity;
    public final FeedAdLoadManager callback;
    public ViewGroup container;
    public long startTime;

    public GdtFeedLoader(FragmentActivity fragmentActivity, FeedAdLoadManager feedAdLoader) {
        this.activity = fragmentActivity;
        this.callback = feedAdLoader;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void start() {
        AppUtils.logInfo("feedgdtloader", "start load");
        // -1 and -2 are the SDK's full-width and auto-height sizes.
        ADSize aDSize = new ADSize(-1, -2);
        NativeExpressAD nativeExpressAd = new NativeExpressAD(this.activity, aDSize, "YOUR_GDT_PLACEMENT_ID", new FeedAdListener(0, this));
        VideoOption build = new VideoOption.Builder().setAutoPlayPolicy(1).setAutoPlayMuted(true).build();
        nativeExpressAd.setVideoOption(build);
        nativeExpressAd.setMinVideoDuration(1);
        // Video ads are limited to 1–20 seconds, and loadAD(1) asks for exactly one ad.
        nativeExpressAd.setMaxVideoDuration(20);
        nativeExpressAd.loadAD(1);
    }
}
