/*
 * Handles the GDT express-ad callbacks for two kinds of owner, using the int kind to pick the
 * branch and casting target to match. With kind 0 a GdtFeedLoader runs a one-shot request: events
 * go to its FeedAdLoadManager callback with the "gdt" source tag, and loaded ads are wrapped in an
 * AdActionTask. Any other kind drives the repeating cycle of a GdtAdHolder. Each newly loaded view
 * replaces the held one and is shown. Exposure, no-ad and render failure all queue the next load.
 * After rendering, the text inside the ad is resized and recoloured. collectTextViews gathers that
 * text recursively.
 */
package adloader;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import activityresult.AppContext;
import app.adview.GdtAdHolder;
import app.adview.NativeAdFormatter;
import app.adview.NativeAdListenerBase;
import app.ads2.AdActionTask;
import kotlin.jvm.functions.Function0;
import app.media.Logger;
import app.util2.AppUtils;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public final class FeedAdListener extends NativeAdListenerBase {
    // kind 0: target is a GdtFeedLoader; any other kind: target is a GdtAdHolder
    public final int kind;
    /**
     * Cast on every callback to the type that kind selects, so a target that does not match kind
     * throws ClassCastException at the first event.
     */
    public final Object target;

    public FeedAdListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onADExposure(NativeExpressADView adView) {
        int i = this.kind;
        Object owner = this.target;
        switch (i) {
            case 0:
                GdtFeedLoader loader = (GdtFeedLoader) owner;
                AppUtils.logInfo("feedgdtloader", "onADExposure " + (adView != null ? adView.getHeight() : null));
                loader.callback.onAdShown("gdt");
            break;
            default:
                GdtAdHolder holder = (GdtAdHolder) owner;
                // Logging and settleDimension need the view, but the exposure time and the
                // next-load timer below are set even when the SDK passes null.
                if (adView != null) {
                    AppUtils.logInfo(holder.logTag, "onADExposure " + adView.getHeight());
                    holder.adContainer.settleDimension();
                }
                // Exposure time is taken on the uptime clock, which stops during deep sleep. The
                // next load is then queued retryIntervalMs later, so every exposure leads to the
                // next refresh.
                holder.lastLoadTime = SystemClock.uptimeMillis();
                GdtAdHolder.scheduleNextLoad(holder, holder.retryIntervalMs);
        }
    }

    @Override
    public final void onADLoaded(List<NativeExpressADView> adList) {
        Object owner = this.target;
        switch (this.kind) {
            case 0:
                GdtFeedLoader loader = (GdtFeedLoader) owner;
                // Only the first view is used because one ad is requested. A null or empty list
                // reports failure through onFailed, the same as onNoAD.
                if (adList != null && !adList.isEmpty()) {
                    NativeExpressADView adView = adList.get(0);
                    AppUtils.logInfo("feedgdtloader", "ad info:" + NativeAdFormatter.describeAd(adView));
                    adView.setNegativeFeedbackListener(new androidx.media3.common.s_2(16));
                    // Views of pattern type 2 also get a GdtVideoListener of kind 0 bound to this
                    // loader.
                    if (adView.getBoundData().getAdPatternType() == 2) {
                        adView.setMediaListener(new GdtVideoListener(0, loader));
                    }

                    // The view and the loader are bundled into an AdActionTask of kind 1 and
                    // passed to the manager under the "gdt" tag.
                    AdActionTask adActionTask = new AdActionTask(1, adView, loader);
                    loader.callback.onAdLoaded("gdt", adActionTask);
                } else {
                    Logger.logError("feedgdtloader", "onADLoaded not ad return");
                    loader.callback.onFailed("gdt");
                }
            break;
            default:
                GdtAdHolder holder = (GdtAdHolder) owner;
                // delayed is cleared whether or not an ad came back; onNoAD clears it too.
                holder.delayed = false;
                if (adList != null && !adList.isEmpty()) {
                    holder.detached = true;
                    NativeExpressADView oldAdView = adList.get(0);
                    // The previously held view is destroyed before the new one replaces it, so the
                    // holder keeps at most one live ad view.
                    NativeExpressADView nativeExpressADView = holder.adView;
                    if (nativeExpressADView != null) {
                        nativeExpressADView.destroy();
                    }
                    // Listeners go on the new view before it is stored and shown, so they are in
                    // place from the first display.
                    oldAdView.setNegativeFeedbackListener(new androidx.core.view.inputmethod.a_2(7, holder));
                    AppUtils.logInfo(holder.logTag, "ad info:" + NativeAdFormatter.describeAd(oldAdView));
                    if (oldAdView.getBoundData().getAdPatternType() == 2) {
                        oldAdView.setMediaListener(new GdtVideoListener(1, holder));
                    }
                    holder.adView = oldAdView;
                    holder.showAd();
                    return;
                }
                // An empty result only logs; unlike onNoAD and onRenderFail, nothing calls
                // scheduleNextLoad here.
                AppUtils.logInfo(holder.logTag, "onADLoaded not ad return");
        }
    }

    @Override
    public final void onADClosed(NativeExpressADView adView) {
        Object owner = this.target;
        switch (this.kind) {
            case 0:
                GdtFeedLoader loader = (GdtFeedLoader) owner;
                AppUtils.logInfo("feedgdtloader", "onADClosed");
                FeedAdLoadManager feedAdLoader = loader.callback;
                ViewGroup viewGroup = loader.container;
                // The close event reaches the manager only when container is set; with a null
                // container it is dropped.
                if (viewGroup != null) {
                    feedAdLoader.onAdClosed(viewGroup);
                }

            break;
            default:
                GdtAdHolder holder = (GdtAdHolder) owner;
                AppUtils.logInfo(holder.logTag, "onADClosed");
                // The holder is terminated first and the optional config callback runs afterwards.
                holder.terminate();
                Function0 closeCallback = holder.config;
                if (closeCallback != null) {
                    closeCallback.invoke();
                }
        }
    }

    @Override
    public final void onADClicked(NativeExpressADView adView) {
        Object owner = this.target;
        switch (this.kind) {
            // Clicks are only logged, for both kinds.
            case 0:
                AppUtils.logInfo("feedgdtloader", "onADClicked");
                break;
            default:
                GdtAdHolder adHolder = (GdtAdHolder) owner;
                AppUtils.logInfo(adHolder.logTag, "onADClicked");
                return;
        }
    }

    @Override
    public final void onNoAD(AdError adError) {
        Object owner = this.target;
        switch (this.kind) {
            case 0:
                // When adError is null, string concatenation logs the text "null" in place of the
                // code and message.
                Logger.logError("feedgdtloader", "onNoAD " + (adError != null ? "adError code:" + adError.getErrorCode() + " msg:" + adError.getErrorMsg() : null));
                ((GdtFeedLoader) owner).callback.onFailed("gdt");
            break;
            default:
                GdtAdHolder holder = (GdtAdHolder) owner;
                holder.delayed = false;
                AppUtils.logInfo(holder.logTag, "onNoAD " + (adError != null ? "adError code:" + adError.getErrorCode() + " msg:" + adError.getErrorMsg() : null));
                // After a failure the retry waits renderTimeoutMs, not the retryIntervalMs used
                // after an exposure.
                GdtAdHolder.scheduleNextLoad(holder, holder.renderTimeoutMs);
        }
    }

    @Override
    public final void onRenderFail(NativeExpressADView adError) {
        Object owner = this.target;
        switch (this.kind) {
            case 0:
                GdtFeedLoader loader = (GdtFeedLoader) owner;
                // Both values are wall-clock milliseconds; for example, a startTime of 1000 and a
                // now of 1800 log timeUsed:800.
                long currentTime = System.currentTimeMillis();
                long l = loader.startTime;
                AppUtils.logInfo("feedgdtloader", "onRenderFail " + ("timeUsed:" + (currentTime - l)));
                loader.callback.onShowFailed();
            break;
            default:
                GdtAdHolder holder = (GdtAdHolder) owner;
                AppUtils.logInfo(holder.logTag, "onRenderFail");
                GdtAdHolder.scheduleNextLoad(holder, holder.renderTimeoutMs);
        }
    }

    @Override
    public final void onRenderSuccess(NativeExpressADView adView) {
        Object owner = this.target;
        switch (this.kind) {
            case 0:
                GdtFeedLoader loader = (GdtFeedLoader) owner;
                long currentTime = System.currentTimeMillis();
                long l = loader.startTime;
                AppUtils.logInfo("feedgdtloader", "onRenderSuccess " + adView + " timeUsed:" + (currentTime - l));
                ViewGroup viewGroup = loader.container;
                // The manager is told only when both container and view exist; otherwise the
                // success is only logged.
                if (viewGroup != null) {
                    if (adView != null) {
                        loader.callback.onRenderSuccess(viewGroup, adView);
                    }
                }

            break;
            default:
                GdtAdHolder holder = (GdtAdHolder) owner;
                AppUtils.logInfo(holder.logTag, "onRenderSuccess");
                if (adView != null) {
                    ArrayList viewsList = new ArrayList();
                    collectTextViews(adView, viewsList);
                    androidx.media3.common.util.c_2.C("txtView count:", viewsList.size(), holder.logTag);
                    // The accent colour is read once, before the loop, and reused for every
                    // near-white text view.
                    int interactionAccentColor = holder.activity.getColor(2131099979);

                    for (TextView textView : (ArrayList<TextView>) viewsList) {
                        Resources resources = AppContext.INSTANCE.context.getResources();
                        float scaledDensity = resources.getDisplayMetrics().scaledDensity;
                        // getTextSize returns pixels, and dividing by scaledDensity gives sp. For
                        // example, 48px at a scaledDensity of 3.0 is 16sp, which is above 15, so
                        // it is reset to 15.2 through setTextSize(float), which takes sp.
                        float textSize = textView.getTextSize() / scaledDensity;
                        AppUtils.logInfo(holder.logTag, "txtView:" + textView.getText() + " size:" + textSize);
                        if (textSize > 15.0f) {
                            textView.setTextSize(15.2f);
                        }

                        // text that is almost white gets the accent color so it stays readable
                        int textColor = textView.getCurrentTextColor();
                        double[] labTextColor = {0.0, 0.0, 0.0};
                        ColorUtils.colorToLAB(textColor, labTextColor);
                        double[] labWhite = {0.0, 0.0, 0.0};
                        // -1 as an ARGB int is opaque white.
                        ColorUtils.colorToLAB(-1, labWhite);
                        double colorDistance = ColorUtils.distanceEuclidean(labTextColor, labWhite);
                        AppUtils.logInfo(holder.logTag, "color distance:" + colorDistance);
                        // A LAB distance under 1.0 counts as white: pure white text gives 0 and is
                        // recoloured, while black is about 100 away and is kept.
                        if (colorDistance < 1.0) {
                            textView.setTextColor(interactionAccentColor);
                        }
                    }
                }

        }
    }

    /**
     * Walks the tree depth-first in child order and appends each TextView to list. Nested
     * ViewGroups are searched, not added. The list is not cleared, so callers pass a fresh one.
     */
    public static void collectTextViews(ViewGroup group, ArrayList list) {
        int i = 0;
        for (int childCount = group.getChildCount(); i < childCount; i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                collectTextViews((ViewGroup) child, list);
            } else if (child instanceof TextView) {
                list.add(child);
            }
        }
    }
}
