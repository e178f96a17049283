/*
 * Base for TT express-ad loaders: it creates the SDK's TTAdNative from the application context and
 * listens for the load requests a subclass makes in start(). A successful load wraps the first ad
 * in a kind 0 AdActionTask, with this loader as owner, and reports it to the manager as "tt". Both
 * an SDK error and an empty result go through onLoadFail, which logs and reports "tt" as failed.
 */
package app.ads2;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.ads.AdLoadTask;
import app.ads.BaseAdManager;
import app.media.Logger;

import java.util.List;

public abstract class TtAdLoader implements AdLoadTask, TTAdNative.NativeExpressAdListener {
    public final Activity activity;
    public final BaseAdManager manager;
    /**
     * Written by AdActionTask.render just before rendering and read by
     * ExpressAdInteractionListener to log the elapsed render time.
     */
    public long loadStartTime;
    public final TTAdNative adNative;
    public final String tag;

    public TtAdLoader(FragmentActivity activity, BaseAdManager manager, String tag) {
        this.activity = activity;
        this.manager = manager;
        this.tag = tag;
        adNative = TTAdSdk.getAdManager().createAdNative(activity.getApplicationContext());
    }

    @Override
    public final void onError(int i, String str) {
        onLoadFail(i, str);
    }

    public final void onLoadFail(int code, String msg) {
        String index = "onLoadFail " + code + ":" + msg;
        Logger.logError(tag, index);
        manager.onFailed("tt");
    }

    @Override
    public final void onNativeExpressAdLoad(List list) {
        if (list == null || list.isEmpty()) {
            // A null or empty list is reported as a load failure with this local code, so the
            // manager sees the same "tt" failure as for an SDK error.
            onLoadFail(105852, "load without ad");
            return;
        }
        TTNativeExpressAd ad = (TTNativeExpressAd) list.get(0);
        this.manager.onAdLoaded("tt", new AdActionTask(0, this, ad));
    }

    @Override
    public final void onDestroy() {
    }
}
